/*
 * Small static helpers for blank checks, splitting on '|', two-digit padding and money formatting.
 */
package com.drarivel.truckhit.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class StringUtil {

	/**
	 * 字符串为空验证
	 * 
	 * @param str
	 * @return 返回验证结果
	 */
	public static boolean isBlank(String str) {
		// Only null and the empty string count as blank; a single space is not blank.
		return str == null || "".equals(str);
	}

	/**
	 * 字符串非空验证
	 * 
	 * @param str
	 * @return 返回验证结果
	 */
	public static boolean isNotBlank(String str) {
		return !isBlank(str);
	}
	
	/**
	 * 按"|"拆分字符串
	 * 
	 * @param str
	 * @return 拆分结果
	 */
	public static String[] splitDownLine(String str) {
		// The bar is escaped because split takes a regex; a null str throws NullPointerException.
		return str.split("\\|");
    }

	/**
	 * 获取补充"0"后的数字显示
	 * 
	 * @param value
	 * @return 数字显示
	 */
	public static String getNiceString(int value) {
		// Keeps the last two characters: 7 becomes "007" then "07", 123 becomes "23", and -5
		// becomes "-5".
		String str = "00" + String.valueOf(value);
		return str.substring(str.length() - 2, str.length());
	}
	
    /**
     * 格式化金额为###,##0.00格式表示
     * @param moneyStr 金额
     * 17,825.50
     */
	public static String formatMoney(String moneyStr) {
		String result = "";
		try {
			if(StringUtil.isNotBlank(moneyStr)){
				Double d = Double.parseDouble(moneyStr);
	    		BigDecimal amount = BigDecimal.valueOf(d);  
				// With grouping, 17825.5 becomes "17,825.50"; unparsable text returns "".
				DecimalFormat df= new DecimalFormat("###,##0.00"); 
				result = df.format(amount);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}
	
    /**
     * 格式化金额为##0.00格式表示
     * @param moneyStr 金额
     * 17825.50
     */
	public static String formatMoneyForRequest(String moneyStr) {
		String result = "";
		try {
			if(StringUtil.isNotBlank(moneyStr)){
				Double d = Double.parseDouble(moneyStr);
	    		BigDecimal amount = BigDecimal.valueOf(d);  
				// Without grouping, 17825.5 becomes "17825.50" and 0.5 becomes "0.50".
				DecimalFormat df= new DecimalFormat("##0.00"); 
				result = df.format(amount);
			}
		} catch (NumberFormatException e) {
			e.printStackTrace();
		}
		return result;
	}
}
