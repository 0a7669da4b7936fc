package fr.valdatia.tetralibs;

/** A value of Serverdata; numbers read back from the file are doubles. */
public class DataWrapper {

    private final Object value;

    DataWrapper(Object value) {
        this.value = value;
    }

    public boolean isNull() {
        return value == null;
    }

    public int getInt() {
        return value == null ? 0 : ((Number) value).intValue();
    }

    public double getDouble() {
        return value == null ? 0 : ((Number) value).doubleValue();
    }

    public boolean getBoolean() {
        return Boolean.TRUE.equals(value) || "true".equals(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
