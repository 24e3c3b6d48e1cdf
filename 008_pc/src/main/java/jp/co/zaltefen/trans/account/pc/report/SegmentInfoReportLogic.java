package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * セグメント情報 印刷クラス
 */
public class SegmentInfoReportLogic extends ReportEntityLogic {

	/** 言語 */
	private String lang;

	/** 印刷クラス */
	private SegmentInfoReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public SegmentInfoReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * Each call replaces the layout field, so overlapping calls on one instance would share it.
	 * This path returns the report as bytes.
	 */
	@Override
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {
		// 印刷クラス
		this.layout = new SegmentInfoReport(lang, false);
		// データ設定
		createBaseDocument(headData, detailData);
		return layout.getBinary();
	}

	/**
	 * PDF出力
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	@Override
	public void printPDF(Map<String, Object> headData, List detailData) throws TException {
		// 印刷クラス
		this.layout = new SegmentInfoReport(lang, true);
		// ドキュメント生成
		createBaseDocument(headData, detailData);

		// This path sends the generated document straight to the printer and returns nothing.
		JCDocument jcDocument = layout.getDocument();
		jcDocument.print();
	}

	/**
	 * 印刷 一覧
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {
		// タイトル
		layout.setTitleMap(headData);

		// 明細データ
		layout.createDocument(detailData);
	}
}
