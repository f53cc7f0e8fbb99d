/*
 * Groups four Column references fixed at construction, with no setters.
 */
package app.metadata.index;

public class KeyMapping {

    private Column first;

    private Column second;

    private Column third;

    private Column fourth;

    /**
     * No argument is checked, so any of the four may be null and is returned as given.
     */
    public KeyMapping(Column _first, Column _second, Column _third, Column _fourth) {
        first = _first;
        second = _second;
        third = _third;
        fourth = _fourth;
    }

    public Column getFirst() {
        return first;
    }

    public Column getSecond() {
        return second;
    }

    public Column getFourth() {
        return fourth;
    }

    public Column getThird() {
        return third;
    }
}
