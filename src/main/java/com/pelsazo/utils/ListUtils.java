package com.pelsazo.utils;

import java.util.List;

/**
 * 说明:列表工具
 */
public class ListUtils {

	/** null 视为 0 条 */
	public static int getSize(List<?> list) {
		return list == null ? 0 : list.size();
	}
}
