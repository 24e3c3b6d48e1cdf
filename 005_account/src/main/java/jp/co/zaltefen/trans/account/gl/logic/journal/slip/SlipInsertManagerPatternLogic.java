package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_SWK_PTN_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_PTN_DTL;

/**
 * 伝票登録クラス
 */
public interface SlipInsertManagerPatternLogic {

	/**
	 * 処理区分 新規登録
	 */
	public static final String NEW_SLIP = "newSlip";

	/**
	 * 処理区分 修正
	 */
	public static final String MODIFY_SLIP = "modifySlip";

	/**
	 * 処理区分 複写
	 */
	public static final String COPY_SLIP = "copySlip";

	/**
	 * 経費精算差額取消伝票登録
	 * 
	 * @param apPatternHdr AP伝票パターンヘッダー
	 * @param dtlList 明細情報
	 * @param denNo 伝票番号
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void insertExpPayDiffSlip(AP_SWK_PTN_HDR apPatternHdr, List<SWK_PTN_DTL> dtlList, String denNo)
		throws TException, ParseException, IOException;

}
