/*
 * Runtime-retained annotation for a field's column: SQL type, TEXT by default, plus unique,
 * primary, index and not-null flags, all false by default.
 */
package com.pelsazo.db;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface TableColumn {
    public enum Types {
        INTEGER,
        TEXT,
        BLOB,
        DATETIME
    }
    public Types type() default Types.TEXT;
    public boolean isUnique() default false;
    public boolean isPrimary() default false;
    public boolean isIndex() default false;
    public boolean isNotNull() default false;
}
