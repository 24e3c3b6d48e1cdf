/*
 * Empty serializable class with no fields or methods of its own.
 */
package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * マスタ・伝票エンティティの基底クラス
 */
public class MasterBase implements Serializable {

	/**
	 * Subclasses inherit Serializable through this type.
	 */
	private static final long serialVersionUID = 1L;

}
