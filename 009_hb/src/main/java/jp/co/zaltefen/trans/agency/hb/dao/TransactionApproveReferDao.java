/*
 * Declares one lookup of the rows for the transaction input status reference window, by company
 * code and slip number, with TransactionApproveListRefer as the bean class.
 */
package jp.co.zaltefen.trans.agency.hb.dao;

import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.TransactionApproveListRefer;

/**
 * 取引入力状況参照ウィンドウのエンティティ
 */
public interface TransactionApproveReferDao {
	
	public static final Class BEAN = TransactionApproveListRefer.class;
	
	/**
	 * Entries pair in order with kaiCode and denNo.
	 */
	public static final String getTransactionApproveRefer_ARGS = "KaiCode, DenNo";
	/**
	 * 取引入力状況参照ウィンドウのリストを返す
	 * @param kaiCode
	 * @param denNo
	 * @return 取引入力状況参照ウィンドウ情報
	 */
	public List<Object> getTransactionApproveRefer(String kaiCode,
                                           String denNo);

}
