/*
 * Holds a database name and version as public, mutable static fields.
 */
package com.pelsazo.dbhelp;

public class DBhelpConfig {
	public static String DBName = "Pelsazo";
	public static int DBVersions = 1;
}
