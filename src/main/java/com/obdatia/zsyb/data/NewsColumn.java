/*
 * Maps a news column to the NewsColumn table: Id is the primary key supplied by the code rather
 * than generated, Name is free text, and SortIndex is a plain long that nothing in this class
 * sorts by.
 */
package com.obdatia.zsyb.data;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/** A column of the news feeds: a row of the NewsColumn table. */
@DatabaseTable(tableName = "NewsColumn")
public class NewsColumn {
	@DatabaseField(id = true, columnName = "Id")
	private long Id;
	@DatabaseField(columnName = "Name")
	private String Name;
	@DatabaseField(columnName = "SortIndex")
	private long SortIndex;

	public long getId() {
		return Id;
	}

	public void setId(long id) {
		this.Id = id;
	}

	public String getName() {
		return Name;
	}

	public void setName(String name) {
		this.Name = name;
	}

	public long getSortIndex() {
		return SortIndex;
	}

	public void setSortIndex(long sortIndex) {
		this.SortIndex = sortIndex;
	}

}
