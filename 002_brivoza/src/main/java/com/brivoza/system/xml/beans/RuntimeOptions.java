/*
 * Groups the three parts of a list request's selection. The propOrder writes them in a fixed
 * sequence: column selection, then data selection, then data sequencing.
 */
package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlType;

/**
 * What a list request selects: the columns, the rows and their order.
 */
@XmlType(propOrder = { "columnSelection", "dataSelection", "dataSequencing" })
public class RuntimeOptions {

	// When this is null, no columnSelection element is written.
	private ColumnSelection columnSelection;

	// When this is null, no clause restricts the rows.
	private DataSelection dataSelection;

	// When this is null, no sort order is sent.
	private DataSequencing dataSequencing;

	public ColumnSelection getColumnSelection() {
		return columnSelection;
	}

	public void setColumnSelection(ColumnSelection columnSelection) {
		this.columnSelection = columnSelection;
	}

	public DataSelection getDataSelection() {
		return dataSelection;
	}

	public void setDataSelection(DataSelection dataSelection) {
		this.dataSelection = dataSelection;
	}

	public DataSequencing getDataSequencing() {
		return dataSequencing;
	}

	public void setDataSequencing(DataSequencing dataSequencing) {
		this.dataSequencing = dataSequencing;
	}
}
