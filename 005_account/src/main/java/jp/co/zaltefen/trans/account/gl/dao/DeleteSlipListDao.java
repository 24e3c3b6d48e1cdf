package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.DEL_DTL;

/**
 * 削除伝票一覧 Dao
 */
public interface DeleteSlipListDao {

	/** Beanクラス*/
	public static final Class BEAN = DEL_DTL.class;
	/** getDelDTL 引数の順番 */
	public static final String getDelDTL_ARGS = "KaiCode, BeginSlipDate, EndSlipDate";

	/**
	 * 伝票入力削除用の一覧を返す
	 * 
	 * 
	 * @param kaiCode 会社コード
	 * @param beginSlipDate 伝票日付Begin
	 * @param endSlipDate 伝票日付End
	 * 
	 * @return dataList DelDTLのリスト
	 */
	public List<DEL_DTL> getDelDTL(String kaiCode, Date beginSlipDate, Date endSlipDate);

}
