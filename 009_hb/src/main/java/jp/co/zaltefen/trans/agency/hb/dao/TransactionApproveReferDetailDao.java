/*
 * Declares one lookup of a slip's transaction history for the reference window, by company code
 * and slip number, with TransactionApproveListReferDetail as the bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionApproveListReferDetail;

/**
 * 取引入力状況参照ウィンドウ、取引経緯のエンティティ
 */
public interface TransactionApproveReferDetailDao {
	
	public static final Class BEAN = TransactionApproveListReferDetail.class;
	
	public static final String getReferDetail_ARGS = "KaiCode, DenNo";
	/**
	 * 取引入力状況参照ウィンドウ、取引経緯の情報を返す
	 * @param kaiCode
	 * @param denNo
	 * @return 検索ウィンドウ情報
	 */
	public List<Object> getReferDetail(String kaiCode, String denNo);

}
