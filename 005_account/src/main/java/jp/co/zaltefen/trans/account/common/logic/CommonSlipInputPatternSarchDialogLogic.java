package jp.co.zaltefen.trans.account.common.logic;

import java.text.ParseException;
import java.util.List;

/**
 * 伝票入力パターン検索サービス
 */
public interface CommonSlipInputPatternSarchDialogLogic {

	/**
	 * パターン番号の存在チェック
	 * 
	 * @param swkDataKbn データ区分
	 * @param slip 伝票種別
	 * @param model 形式
	 * @param kaiCode 会社コード
	 * @param strSlipNumber パターン番号
	 * @param updateLevel 更新区分
	 * @param departCode 部門コード
	 * @param employerCode 社員コード
	 * @return チェック結果
	 */
	public String SlipInputPatternSarch(String swkDataKbn, String slip, String model, String kaiCode,
		String strSlipNumber, String updateLevel, String departCode, String employerCode);

	/**
	 * パターン一覧を検索
	 * 
	 * @param swkDataKbn データ区分
	 * @param slip 伝票種別
	 * @param model 形式
	 * @param kaiCode 会社コード
	 * @param updateLevel 更新区分
	 * @param departCode 部門コード
	 * @param employerCode 社員コード
	 * @param swkDenNo パターン番号
	 * @param inpDate 登録日付
	 * @param swkTek 摘要
	 * @return 一覧データ
	 * @throws ParseException
	 */
	public List<Object> slipInputList(String swkDataKbn, String slip, String model, String kaiCode,
		String updateLevel, String departCode, String employerCode, String swkDenNo, String inpDate, String swkTek)
		throws ParseException;
}
