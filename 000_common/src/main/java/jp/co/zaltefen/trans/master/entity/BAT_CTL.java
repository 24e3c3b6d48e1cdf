/*
 * Serializable entity that carries only its table name, with no column fields.
 */
package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * BAT_CTL エンティティ
 */
public class BAT_CTL implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "BAT_CTL";

}
