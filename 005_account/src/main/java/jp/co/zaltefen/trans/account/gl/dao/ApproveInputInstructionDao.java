package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ApproveInputInstruction;

/**
 * 承認入力指示 Dao
 */
public interface ApproveInputInstructionDao {

	/** よく使うJavaBeans */
	public static final Class BEAN = ApproveInputInstruction.class;

	/** 引数の順番 */
	public static final String getApproveInputInstruction_ARGS = "strKaiCode, " + "strBeginSwkDenNo, strEndSwkDenNo,"
			+ "beginSwkDenDate, endSwkDenDate, " + "beginSwkSihaDate, endSwkSihaDate, " + "strSwkDepCode, strSwkIraiEmpCode,"
			+ "strUpdateCode, strDenSyuCode, " + "tablespace";

	/**
	 * 依頼イン
	 * @param strKaiCode 伝票会社
	 * @param strBeginSwkDenNo 伝票番号始
	 * @param strEndSwkDenNo 伝票番号終
	 * @param beginSwkDenDate 伝票日付始
	 * @param endSwkDenDate 伝票日付終
	 * @param beginSwkSihaDate 支払予定日始
	 * @param endSwkSihaDate 支払予定日終
	 * @param strSwkDepCode 依頼部門
	 * @param strSwkIraiEmpCode 依頼者
	 * @param strUpdateCode 更新区分
	 * @param strDenSyuCode 伝票種別
	 * @param tableSpace テーブルスペース名
	 * @return リスト
	 */
	public List<Object> getApproveInputInstruction(String strKaiCode, String strBeginSwkDenNo, String strEndSwkDenNo,
			Date beginSwkDenDate, Date endSwkDenDate, Date beginSwkSihaDate, Date endSwkSihaDate, String strSwkDepCode,
			String strSwkIraiEmpCode, String[] strUpdateCode, String[] strDenSyuCode, String tableSpace);

}
