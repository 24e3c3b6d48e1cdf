/*
 * Base class for serializable data passed between client and server. toObjectArray reflects over
 * the subclasses' instance fields to build one list row.
 */
package jp.co.zaltefen.trans.common.dt;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * クライアントとサーバの間で受け渡すデータの基底クラス.
 */
public class TransferBase implements Serializable, Cloneable, TInterfaceHasToObjectArray {

	private static final long serialVersionUID = 1L;

	@Override
	protected Object clone() throws CloneNotSupportedException {
		// Object.clone makes a shallow copy, so referenced objects are shared with the original.
		return super.clone();
	}

	/**
	 * 一覧の一行として、項目の値を宣言の順(基底クラスの項目が先)に並べる. 並びを決めるデータは上書きする.
	 * 
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		List<Class<?>> classes = new ArrayList<Class<?>>();
		// Inserting at index 0 puts the base-most class first: for B extends A extends
		// TransferBase, the order is A then B.
		for (Class<?> c = getClass(); c != TransferBase.class; c = c.getSuperclass()) {
			classes.add(0, c);
		}
		List<Object> list = new ArrayList<Object>();
		for (Class<?> c : classes) {
			for (Field f : c.getDeclaredFields()) {
				int m = f.getModifiers();
				// Only instance state becomes part of the row; static, transient and synthetic
				// fields are left out.
				if (Modifier.isStatic(m) || Modifier.isTransient(m) || f.isSynthetic()) {
					continue;
				}
				try {
					f.setAccessible(true);
					list.add(f.get(this));
				} catch (IllegalAccessException e) {
					// setAccessible should prevent this; if it still fails, the checked exception
					// is rethrown unchecked.
					throw new IllegalStateException(e);
				}
			}
		}
		return list;
	}
}
