package jp.co.zaltefen.trans2.model.slip;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 伝票マネージャ: 支払伝票(AP_SWK_HDR と SWK_DTL)の登録、取得、削除、印刷.
 */
public interface SlipManager {

	/**
	 * @param condition 条件(会社、伝票番号)
	 * @return 伝票ヘッダの一覧(伝票番号順)
	 * @throws TException
	 */
	public List<SWK_HDR> getHeader(SlipCondition condition) throws TException;

	/**
	 * @param header 伝票ヘッダ
	 * @param condition 条件(明細の自動区分、並び)
	 * @return 伝票
	 * @throws TException
	 */
	public Slip getSlip(SWK_HDR header, SlipCondition condition) throws TException;

	/**
	 * @param condition 条件
	 * @return 伝票の一覧
	 * @throws TException
	 */
	public List<Slip> getSlip(SlipCondition condition) throws TException;

	/**
	 * 伝票番号を採番して(番号があれば置き換えて)伝票を登録する
	 * 
	 * @param slip 伝票
	 * @return 登録した伝票
	 * @throws TException
	 */
	public List<Slip> buildAndEntry(Slip slip) throws TException;

	/**
	 * @param slip 削除する伝票
	 * @throws TException
	 */
	public void delete(Slip slip) throws TException;

	/**
	 * @param slips 伝票
	 * @return 伝票の印刷データ(PDF)
	 * @throws TException
	 */
	public byte[] getReport(List<Slip> slips) throws TException;

	/**
	 * @param slipTypeCode 伝票種別コード
	 * @return 伝票種別のロジック
	 */
	public SlipLogic getSlipLogic(String slipTypeCode);

	/**
	 * @param companyCode 会社コード
	 * @param kinds 科目制御区分
	 * @return 自動仕訳科目の一覧
	 * @throws TException
	 */
	public List<AutoJornalAccount> getAutoJornalAccounts(String companyCode, int[] kinds) throws TException;
}
