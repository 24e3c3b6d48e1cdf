package jp.co.zaltefen.trans.common.server;

import java.text.ParseException;
import java.util.List;

/**
 * 一覧の一行として値の並び(リスト)に変換でき、その並びから値を戻せるデータ.
 */
public interface TInterfaceHasToObjectArray {

	/**
	 * @return 値を決まった位置に並べたリスト
	 */
	public List<Object> toObjectArray();

	/**
	 * toObjectArray と同じ位置に並んだ文字列から値を戻す. 戻せるデータだけが実装する.
	 * 
	 * @param list 値の文字列の並び
	 * @throws ParseException 日付・数値でない
	 */
	public default void reflectFromArray(List<String> list) throws ParseException {
		throw new UnsupportedOperationException(getClass().getName() + ".reflectFromArray");
	}
}
