package com.ibm.teampdp.jfs.commons;

/**
 * JFS constants shared by the indexing classes.
 */
public interface IConstants
{
}
