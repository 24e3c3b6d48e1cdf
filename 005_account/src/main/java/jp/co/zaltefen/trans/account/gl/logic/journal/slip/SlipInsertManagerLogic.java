package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.AP_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.GL_SWK_HDR;
import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 伝票登録クラス
 */
public interface SlipInsertManagerLogic {

	// 処理区分
	/** 処理区分 新規登録 */
	public static final String NEW_SLIP = "newSlip";

	/** 処理区分 修正 */
	public static final String MODIFY_SLIP = "modifySlip";

	/** 処理区分 複写 */
	public static final String COPY_SLIP = "copySlip";

	/**
	 * 伝票番号設定
	 * 
	 * @return 伝票番号
	 */
	public String getDenNo();

	/**
	 * 経費精算一次伝票登録
	 * 
	 * @param apHdr AP伝票ヘッダー
	 * @param dtlList 明細情報
	 * @param denNo 伝票番号
	 * @return 伝票番号
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public String insertTmpPaySlip(AP_SWK_HDR apHdr, List<SWK_DTL> dtlList, String denNo) throws TException,
		ParseException, IOException;

	/**
	 * 経費精算差額取消伝票登録
	 * 
	 * @param apHdr AP伝票ヘッダー
	 * @param dtlList 明細情報
	 * @param denNo 伝票番号
	 * @return 伝票番号
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public String insertExpPayDiffSlip(AP_SWK_HDR apHdr, List<SWK_DTL> dtlList, String denNo) throws TException,
		ParseException, IOException;

	/**
	 * 自動振替(出金)伝票の登録
	 * 
	 * @param glHdr GL伝票ヘッダー
	 * @param dtlList 明細情報
	 * @param denNo 伝票番号
	 * @throws TException
	 * @throws ParseException
	 * @throws IOException
	 */
	@Deprecated
	public void insertPayAutoSlip(GL_SWK_HDR glHdr, List<SWK_DTL> dtlList, String denNo) throws TException,
		ParseException, IOException;

	/**
	 * 付け替え伝票か。
	 * 
	 * @return 付け替えか。TRUE:付け替え
	 */
	public boolean isTukeSlip();

}
