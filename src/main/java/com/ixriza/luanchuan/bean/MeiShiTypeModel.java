/*
 * Holds one entry of a configuration table as plain data: node name and value, key name, type and
 * value, the table name, a sort number, a remark and an id. Each is exposed through a getter and
 * setter without checks.
 */
package com.ixriza.luanchuan.bean;

public class MeiShiTypeModel {
	private String NodeValue;//Node的值
	private String NodeName;//节点名字
	/**
	 * This is a primitive int, so an unset key type reads 0 rather than null.
	 */
	private int KeyType;//key的类型
	private String KeyName;//key的名字
	private String ConfigName;//配置表名称
	private String KeyValue;//key的Value
	/**
	 * The sort number is a String, so String.compareTo orders "10" before "2". Numeric sorting
	 * needs parsing first.
	 */
	private String OrderNum;//排序号
	private String Remark;//备注
	private String Id;

	public String getNodeValue() {
		return NodeValue;
	}

	public void setNodeValue(String nodeValue) {
		NodeValue = nodeValue;
	}

	public String getNodeName() {
		return NodeName;
	}

	public void setNodeName(String nodeName) {
		NodeName = nodeName;
	}

	public int getKeyType() {
		return KeyType;
	}

	public void setKeyType(int keyType) {
		KeyType = keyType;
	}

	public String getKeyName() {
		return KeyName;
	}

	public void setKeyName(String keyName) {
		KeyName = keyName;
	}

	public String getConfigName() {
		return ConfigName;
	}

	public void setConfigName(String configName) {
		ConfigName = configName;
	}

	public String getKeyValue() {
		return KeyValue;
	}

	public void setKeyValue(String keyValue) {
		KeyValue = keyValue;
	}

	public String getOrderNum() {
		return OrderNum;
	}

	public void setOrderNum(String orderNum) {
		OrderNum = orderNum;
	}

	public String getRemark() {
		return Remark;
	}

	public void setRemark(String remark) {
		Remark = remark;
	}

	public String getId() {
		return Id;
	}

	public void setId(String id) {
		Id = id;
	}
}
