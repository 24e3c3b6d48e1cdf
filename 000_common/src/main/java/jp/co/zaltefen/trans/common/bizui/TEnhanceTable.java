/*
 * Table whose column widths can be changed in place and later posted to a servlet, keyed by the
 * program ID given at construction. setCustomColumnWidths only applies widths locally.
 * saveColumnWidths serialises the current widths and sends them in one request.
 */
package jp.co.zaltefen.trans.common.bizui;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TTable;

/**
 * 列幅を利用者が変えて保存できる明細表. 列幅はプログラムIDごとにサーバ(TSlipDetailTableServlet、
 * flag=getWidths で読み、flag=saveWidths で書く)に置く.
 */
public class TEnhanceTable extends TTable {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** 列幅を置くサーブレット */
	private static final String TARGET_SERVLET = "TSlipDetailTableServlet";

	/** プログラムID */
	private final String programId;

	/**
	 * @param programId プログラムID
	 */
	public TEnhanceTable(String programId) {
		super();
		this.programId = programId;
	}

	/**
	 * 列幅を変える(保存はしない).
	 * 
	 * @param widths 列幅(ピクセル)
	 */
	public void setCustomColumnWidths(int[] widths) {
		setColumnWidths(widths);
	}

	/**
	 * 今の列幅(カンマ区切り)をプログラムIDで保存する.
	 */
	public void saveColumnWidths() {
		StringBuilder sb = new StringBuilder();
		for (int w : getColumnWidths()) {
			// The separator is added only once something has been appended. For example, widths
			// 80, 120 and 60 become "80,120,60", and an empty width array sends "".
			sb.append(sb.length() == 0 ? "" : ",").append(w);
		}
		TAppletClientBase client = new TAppletClientBase();
		try {
			client.addSendValues("flag", "saveWidths");
			client.addSendValues("programId", programId);
			client.addSendValues("widths", sb.toString());
			// A false return and a thrown exception both go to the client's error handler, so a
			// failed save is reported here rather than thrown to the caller.
			if (!client.request(TARGET_SERVLET)) {
				client.errorHandler(this);
			}
		} catch (Exception e) {
			client.errorHandler(this, e);
		}
	}
}
