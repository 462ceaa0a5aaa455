package com.brivoza.system.xml.beans;

import javax.xml.bind.annotation.XmlElement;

/**
 * The sort keys of a list request, most significant first.
 */
public class DataSequencing {

	private java.util.List datas;

	/**
	 * Repeated <data> elements in list order, with no wrapper.
	 */
	@XmlElement(name = "data", type = Data.class)
	public java.util.List getDatas() {
		return datas;
	}

	public void setDatas(java.util.List datas) {
		this.datas = datas;
	}
}
