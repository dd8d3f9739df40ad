/*
 * Fixed option lists and keys used by the UI. Within each sort array, index 0 means high to low
 * and index 1 means low to high. The class also holds a forgot-password result key and the
 * yyyy-MM-dd date pattern.
 */
package com.ixriza.luanchuan.utils;

public class Constant {
		//价格排序
		public static final String[] PRICE_SORT = new String[]{
				"价格由高到低",
				"价格由低到高"
		};

		//星级排序
		public static final String[] STAR_SORT = new String[]{
				"评分由高到低",
				"评分由低到高"
		};

		//性别
		public static final String[] SEXS = new String[]{
				"男",
				"女"
		};

		//出行类型
		public static final String[] TRAFFIC_TYPE_CODE = new String[]{
				"tingche",
				"xiuli",
				"jiayou",
				"cheliangmeirong"
		};

		//忘记密码处理成功
		public static final String FORGET_PWD_DEAL_SUC = "FORGET_PWD_DEAL_SUC";

		//日期格式
		public static final String PUB_DATE_FORMAT = "yyyy-MM-dd";
}
