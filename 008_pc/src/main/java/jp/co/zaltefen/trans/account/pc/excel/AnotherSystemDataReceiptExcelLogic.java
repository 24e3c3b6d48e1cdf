/*
 * Turns a list of message IDs into localized message texts with MessageUtil, and renders them
 * through AnotherSystemDataReceiptExcel into .xls bytes.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 他システムからの入力データ受信のメッセージExcel出力Logic
 */
public class AnotherSystemDataReceiptExcelLogic {

	/** Excel出力用Layout */
	AnotherSystemDataReceiptExcel layout;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語コード
	 */
	public AnotherSystemDataReceiptExcelLogic(String lang) {
		// One layout is held per logic object, and getExcelReport re-initializes it for every
		// report.
		layout = new AnotherSystemDataReceiptExcel(lang);
	}

	/**
	 * Excelレポートの作成
	 * 
	 * @param lstErr
	 *            エラーリスト
	 * @param lang
	 *            lang
	 * @return byte[] Excelデータ
	 * @throws IOException
	 * @throws TException
	 */
	public byte[] getExcelReport(List lstErr, String lang) throws IOException, TException {

		if (lstErr == null || lstErr.size() == 0) {
			// A null or empty list stops here with TException "W00100" before any workbook is
			// built.
			throw new TException("W00100");
		}

		List<Object> msgList = new ArrayList<Object>(lstErr.size());

		for (Object msgID : lstErr) {
			// Messages keep the input order. The layout splits each text on "/" and reads fields 1
			// to 5, so each text needs at least six parts.
			msgList.add(MessageUtil.getMessage(lang, Util.avoidNull(msgID)));
		}

		// Layoutの初期化
		layout.initExcelLayout();
		// Excelレポートの作成
		layout.createExcelReport(msgList);
		// バイナリデータ
		return layout.getExcelBinary();
	}

}
