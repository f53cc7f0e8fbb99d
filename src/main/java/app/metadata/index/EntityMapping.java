/*
 * Holds, for one SchemaType, five optional Column roles: source, target, key, foreign and path.
 * The schema is fixed at construction. Each column is set independently through its setter, so any
 * getter may return null until its setter has run.
 */
package app.metadata.index;

public class EntityMapping {

    private SchemaType schema;

    private Column sourceMapping;

    private Column targetMapping;

    private Column keyMapping;

    private Column foreignMapping;

    private Column pathMapping;

    /**
     * The explicit nulls match Java's field defaults; a new mapping has no columns at all.
     */
    public EntityMapping(SchemaType _schema) {
        schema = _schema;
        sourceMapping = null;
        targetMapping = null;
        keyMapping = null;
        foreignMapping = null;
        pathMapping = null;
    }

    public Column getKeyMapping() {
        return keyMapping;
    }

    public Column getForeignMapping() {
        return foreignMapping;
    }

    public Column getSourceMapping() {
        return sourceMapping;
    }

    public Column getTargetMapping() {
        return targetMapping;
    }

    public Column getPathMapping() {
        return pathMapping;
    }

    public SchemaType getSchema() {
        return schema;
    }

    public void setKeyMapping(Column _keyMapping) {
        keyMapping = _keyMapping;
    }

    public void setForeignMapping(Column _foreingMapping) {
        foreignMapping = _foreingMapping;
    }

    public void setSourceMapping(Column _sourceMapping) {
        sourceMapping = _sourceMapping;
    }

    public void setTargetMapping(Column _targetMapping) {
        targetMapping = _targetMapping;
    }

    public void setPathMapping(Column _pathMapping) {
        pathMapping = _pathMapping;
    }
}
