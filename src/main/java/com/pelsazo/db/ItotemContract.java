/*
 * Describes the local SQLite tables as nested classes whose public static String fields name the
 * columns. The @TableColumn annotation on a field gives the column type and its constraints.
 * getTables lists the tables in creation order, and getCreateStatments reads each table class by
 * reflection to build a CREATE TABLE statement followed by its index statements.
 */
package com.pelsazo.db;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * 说明:本地数据库的表结构。每张表一个类，列名常量用 @TableColumn 标注，建表语句由注解生成
 */
public class ItotemContract {

	public static class Tables {

		/**
		 * Each table class inherits _ID from here, and getFields also returns inherited public
		 * fields, so every table gets the _id column.
		 */
		public static abstract class AbstractTable {
			@TableColumn(type = TableColumn.Types.INTEGER, isPrimary = true)
			public static final String _ID = "_id";
		}

		/** 商城搜索历史 */
		public static class MallSreachTable extends AbstractTable {
			public static final String TABLE_NAME = "mall_sreach_table";
			@TableColumn(isUnique = true)
			public static final String SREACH_CONTENT = "sreachContent";
		}

		/** 广告图片 */
		public static class MallAdvertTable extends AbstractTable {
			public static final String TABLE_NAME = "mall_advert_table";
			@TableColumn(isUnique = true)
			public static final String IMAGE_NAME = "image_name";
		}

		/** 聊天消息 */
		public static class MessageTable extends AbstractTable {
			public static final String TABLE_NAME = "message_table";
			@TableColumn
			public static final String MEESAGE_CONTENT = "meesage_content";
			@TableColumn
			public static final String MEESAGE_IMAGE = "meesage_image";
			@TableColumn
			public static final String MEESAGE_TIME = "meesage_time";
			@TableColumn
			public static final String MEESAGE_TYPE = "meesage_type";
			@TableColumn(isIndex = true)
			public static final String SHOP_ID = "shop_id";
			@TableColumn(isIndex = true)
			public static final String USER_ID = "user_id";
			@TableColumn
			public static final String SHOP_IMAGE = "shop_image";
			@TableColumn
			public static final String USER_IMAGE = "user_image";
			@TableColumn
			public static final String FROMTYPE = "fromtype";
		}

		/** 首次上传照片 */
		public static class AddFirstPhotoTable extends AbstractTable {
			public static final String TABLE_NAME = "add_first_photo_table";
			@TableColumn(isUnique = true)
			public static final String USER_ID = "user_id";
		}

		public static Set<Class<? extends AbstractTable>> getTables() {
			// A LinkedHashSet keeps insertion order, so tables are created in the order listed.
			Set<Class<? extends AbstractTable>> tables = new LinkedHashSet<Class<? extends AbstractTable>>();
			tables.add(MallSreachTable.class);
			tables.add(MallAdvertTable.class);
			tables.add(MessageTable.class);
			tables.add(AddFirstPhotoTable.class);
			return tables;
		}

		public static String getTableName(Class<? extends AbstractTable> table) {
			try {
				// Reads the static field with a null receiver; a class without TABLE_NAME raises
				// IllegalArgumentException naming that class.
				return (String) table.getField("TABLE_NAME").get(null);
			} catch (Exception e) {
				throw new IllegalArgumentException(table.getSimpleName() + " has no TABLE_NAME", e);
			}
		}

		/** 建表语句，之后是每个 isIndex 列的索引语句 */
		public static String[] getCreateStatments(Class<? extends AbstractTable> table) throws IllegalAccessException {
			String name = getTableName(table);
			StringBuilder columns = new StringBuilder();
			List<String> statments = new ArrayList<String>();
			// Class.getFields does not promise an order, so column order in the statement may vary
			// between runtimes.
			for (Field field : table.getFields()) {
				TableColumn column = field.getAnnotation(TableColumn.class);
				// TABLE_NAME and other fields without the annotation are not columns.
				if (column == null) {
					continue;
				}
				String columnName = (String) field.get(null);
				if (columns.length() > 0) {
					columns.append(", ");
				}
				columns.append(columnName).append(' ').append(column.type().name());
				if (column.isPrimary()) {
					// SQLite accepts AUTOINCREMENT only on an INTEGER PRIMARY KEY, which is what
					// _ID declares.
					columns.append(" PRIMARY KEY AUTOINCREMENT");
				}
				if (column.isUnique()) {
					columns.append(" UNIQUE");
				}
				if (column.isNotNull()) {
					columns.append(" NOT NULL");
				}
				if (column.isIndex()) {
					// For MessageTable's shop_id this gives CREATE INDEX IF NOT EXISTS
					// message_table_shop_id ON message_table (shop_id).
					statments.add("CREATE INDEX IF NOT EXISTS " + name + "_" + columnName + " ON " + name + " (" + columnName + ")");
				}
			}
			// Placed first, so that when the statements run in order the table exists before its
			// indexes are created.
			statments.add(0, "CREATE TABLE IF NOT EXISTS " + name + " (" + columns + ")");
			return statments.toArray(new String[statments.size()]);
		}
	}
}
