/*
 * Keeps 1, 2 and 3 as they are and maps every other int, such as 0, 4 or -1, to 0.
 */
package app.util;

public class IndexValidator {
    public static int toValidIndex(int index){
        switch (index){
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 0;
        }
    }
}
