/*
 * Stand-in for JClass (com.klg.jclass.table), written for this project from the calls its code makes.
 */
package com.klg.jclass.table;

/**
 * The rows of a table as they are shown (after sorting): read like the data itself.
 */
public interface DataViewModel extends TableDataModel {
}
