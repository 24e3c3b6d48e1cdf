/*
 * Runs a modal picker of temporary-payment slips for the logged-in company and one employee, and
 * reports the user's choice through returnState and getKariDenInfo. Callers set empCode, slipNo,
 * isModify, kariDenNo and prgId with the setters before init(), because init and doSearch read
 * them. doSearch sends a "search" request and fills a seven-column table. doSettle re-queries the
 * selected row, unlocks the previously held slip, locks the selected one and then hides the
 * dialog. doRelease only unlocks the held slip, and doCancel just hides the dialog.
 */
package jp.co.zaltefen.trans.account.ap.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.math.BigDecimal;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

/**
 * 仮払伝票選択画面
 */
public class TemporaryPaySlipListDialogCtrl extends TAppletClientBase {

	/** 画面 */
	protected TemporaryPaySlipListDialog dialog;

	/** servlet 名 */
	private static final String TRAGET_SERVLET = "TemporaryPaySlipListServlet";

	/** 選択された仮払伝票 */
	private ApSlipUnit kariDenInfo = null;

	/** テーブルのデータソース */
	JCVectorDataSource ds = new JCVectorDataSource();

	/** 伝票番号 */
	private String kariDenNo = "";

	/** 処理が終了した場合の結果 0:キャンセル 1:確定 2.解除 */
	public int returnState = 0;

	/**  社員コード */
	private String empCode = "";

	/** 伝票番号：修正時に表示対象外として使用する */
	private String slipNo = "";

	/** 修正モード */
	private boolean isModify = false;

	/** プログラムID */
	private String prgId = "";

	/**
	 * コンストラクタ
	 * 
	 * @param parent 画面
	 * @param titleId 画面タイトル
	 */
	public TemporaryPaySlipListDialogCtrl(Frame parent, String titleId) {
		// Every do* method reaches the buttons and the ssJournal table through this dialog field,
		// so it must exist before init or any other call.
		dialog = new TemporaryPaySlipListDialog(parent, true, this, titleId);
	}

	/**
	 * 起動時処理
	 */
	public void init() {

		// 解除がオフ
		if (Util.isNullOrEmpty(kariDenNo)) {
			// Release is enabled only when a held slip number was set through setKariDenNo before
			// init. doRelease unlocks exactly that number.
			dialog.btnRelease.setEnabled(false);
		} else {
			// 解除がオン
			dialog.btnRelease.setEnabled(true);
		}

		// The list is loaded only after the button state is set, and it uses the filter fields set
		// by the caller.
		doSearch();
	}

	/**
	 * @return Returns the kariDenInfo.
	 */
	public ApSlipUnit getKariDenInfo() {
		return kariDenInfo;
	}

	/**
	 * キャンセル
	 */
	public void doCancel() {
		// kariDenInfo is left as it was, so callers must check returnState before reading it.
		returnState = 0;

		dialog.setVisible(false);
	}

	/**
	 * 画面を表示する
	 */
	void show() {
		dialog.setVisible(true);
	}

	/**
	 * Journal表示
	 */
	public void doSearch() {

		// Any exception, including one from getOutPutData, ends in errorHandler with whatever
		// table state clearDataList left.
		try {
			// リストに入っているデータを削除
			clearDataList();

			ApSlipParameter param = new ApSlipParameter();

			// The company code comes from the client login singleton, not from a setter.
			param.setKaiCode(TClientLoginInfo.getInstance().getCompanyCode());

			// 社員コード
			param.setEmpCode(empCode);

			// 修正時は対象伝票を除外
			if (isModify) {
				// In modify mode the slip being edited is excluded from the candidate list.
				param.setNotHaitaKariCrDenNo(slipNo);
			}

			// 検索
			addSendValues("flag", "search");
			addSendDto(param);
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				// The table stays cleared, so Settle remains disabled after a failed request.
				return;
			}

			// 検索結果を取得
			List<ApSlipUnit> listApipUnit = super.getResultDtoList(ApSlipUnit.class);

			if (Util.isNullOrEmpty(listApipUnit) || listApipUnit.isEmpty()) {
				// No rows leaves the empty table from clearDataList, with Settle disabled.
				return;
			}

			// データ設定
			setDataList(getOutPutData(listApipUnit));

			// 選択、フォーカスを設定
			dialog.ssJournal.setRowSelection(0, 0);
			dialog.ssJournal.setCurrentCell(0, 0);

		} catch (Exception e) {
			errorHandler(dialog, e);
		}

	}

	/**
	 * 解除
	 */
	public void doRelease() {

		try {
			// 解除
			addSendValues("flag", "unLock");
			// This sends the held slip kariDenNo, not the selected row.
			addSendValues("slipNo", kariDenNo);
			addSendValues("prgId", prgId);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			this.kariDenInfo = null;
			// A state of 2 with kariDenInfo null tells the caller that the held slip was released.
			returnState = 2;

			dialog.setVisible(false);

		} catch (Exception e) {

			super.errorHandler(dialog, e);
		}
	}

	/**
	 * 確定処理
	 */
	public void doSettle() {

		try {

			// The list is searched again, restricted to the selected slip number, so a slip that
			// no longer qualifies is caught before any lock change.
			ApSlipParameter param = new ApSlipParameter();

			param.setKaiCode(TClientLoginInfo.getInstance().getCompanyCode());

			// 社員コード
			param.setEmpCode(empCode);

			// 修正時は対象伝票を除外
			if (isModify) {
				param.setNotHaitaKariCrDenNo(slipNo);
			}

			// 選択行のデータを取得
			// 伝票番号
			TableDataModel model = dialog.ssJournal.getDataView();
			// Column 0 holds DEN_NO, as built in getOutPutData. Settle is disabled when the table
			// is empty, so a row exists here.
			String selSlipNo = (model.getTableDataItem(dialog.ssJournal.getCurrentRow(), 0)).toString();
			param.setDenNo(selSlipNo);

			// 検索
			addSendValues("flag", "search");
			addSendDto(param);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			// 検索結果を取得
			List<ApSlipUnit> listApipUnit = super.getResultDtoList(ApSlipUnit.class);

			if (Util.isNullOrEmpty(listApipUnit) || listApipUnit.isEmpty()) {
				// The dialog stays open and no lock has been touched yet.
				showMessage(dialog, "I00051");
				return;
			}

			// 既伝票のロック解除
			addSendValues("flag", "unLock");
			// The old lock is released before the new one is taken. If the lock request below
			// fails, the method returns with returnState unchanged and the old slip already
			// unlocked.
			addSendValues("slipNo", kariDenNo);
			addSendValues("prgId", prgId);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			// 選択した伝票をロック
			addSendValues("flag", "lock");
			addSendValues("slipNo", selSlipNo);
			addSendValues("prgId", prgId);

			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			// Only the first result is used; the search was limited to one slip number.
			ApSlipUnit bean = listApipUnit.get(0);

			// This repeats the subtraction done in getOutPutData on the freshly fetched bean, so
			// it applies once. For example, HDR_KARI_KIN 10000 and HDR_SSY_KARI_KIN 3000 give
			// 7000. The held slip keeps its full amounts.
			if (!kariDenNo.equals(bean.getDEN_NO())) {

				// 通貨計外貨合計
				BigDecimal hdrInKariKin = DecimalUtil.avoidNull(bean.getHDR_IN_KARI_KIN());
				// 本位計
				BigDecimal hdrKariKin = DecimalUtil.avoidNull(bean.getHDR_KARI_KIN());
				// 会社伝票通貨計外貨合計
				BigDecimal kariInKin = DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_IN_KIN());
				// 会社伝票本位計
				BigDecimal kariKin = DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_KIN());

				bean.setHDR_IN_KARI_KIN(hdrInKariKin.subtract(kariInKin));
				bean.setHDR_KARI_KIN(hdrKariKin.subtract(kariKin));
			}

			kariDenInfo = bean;
			// A state of 1 means kariDenInfo now holds the chosen slip with the adjusted totals.
			returnState = 1;

			dialog.setVisible(false);

		} catch (Exception e) {
			super.errorHandler(dialog, e);
		}

	}

	/**
	 * 抽出結果のリスト
	 * 
	 * @param listApipUnit
	 * @return 抽出結果のリスト
	 */
	private Vector<Object> getOutPutData(List<ApSlipUnit> listApipUnit) {

		// 自社の本位通貨の小数点
		int baseCurDigit = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();

		// Each row is a seven-element Vector whose order matches setNumColumns(7) and the column
		// read by doSettle.
		Vector<Object> cells = new Vector<Object>();

		for (ApSlipUnit bean : listApipUnit) {

			// 伝票通貨の小数点桁数
			int digit = Integer.parseInt(bean.getHDR_CUR_DEC_KETA());

			// 現在の伝票以外は会社伝票の金額を差し引く
			if (!kariDenNo.equals(bean.getDEN_NO())) {

				// 通貨計外貨合計
				BigDecimal hdrInKariKin = DecimalUtil.avoidNull(bean.getHDR_IN_KARI_KIN());
				// 本位計
				BigDecimal hdrKariKin = DecimalUtil.avoidNull(bean.getHDR_KARI_KIN());
				// 会社伝票通貨計外貨合計
				BigDecimal kariInKin = DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_IN_KIN());
				// 会社伝票本位計
				BigDecimal kariKin = DecimalUtil.avoidNull(bean.getHDR_SSY_KARI_KIN());

				bean.setHDR_IN_KARI_KIN(hdrInKariKin.subtract(kariInKin));
				bean.setHDR_KARI_KIN(hdrKariKin.subtract(kariKin));
			}

			// Rows whose base-currency amount is zero after subtraction are hidden. For example,
			// 5000 minus 5000 is dropped even if the foreign amount is not zero.
			if (DecimalUtil.avoidNull(bean.getHDR_KARI_KIN()).compareTo(BigDecimal.ZERO) != 0) {

				Vector<Object> colum = new Vector<Object>();

				colum.add(0, bean.getDEN_NO());
				colum.add(1, DateUtil.toYMDString(bean.getDEN_DATE()));
				colum.add(2, bean.getHDR_DEP_NAME());
				colum.add(3, bean.getHDR_TEK());
				colum.add(4, bean.getHDR_CUR_CODE());
				// The foreign amount is formatted with the slip currency's digits, and the base
				// amount with the company base-currency digits.
				colum.add(5, getFormatNumber(bean.getHDR_IN_KARI_KIN(), digit));
				colum.add(6, getFormatNumber(bean.getHDR_KARI_KIN(), baseCurDigit));

				cells.add(colum);
			}
		}
		return cells;

	}

	/**
	 * リストに入っているデータを削除
	 */
	private void clearDataList() {
		// An empty vector gives zero rows and disables Settle.
		setDataList(new Vector<Object>());
	}

	/**
	 * テーブルに設定
	 * 
	 * @param cells
	 */
	void setDataList(Vector cells) {

		// A new data source replaces the old one on each call instead of mutating the shared ds.
		ds = new JCVectorDataSource();
		ds.setCells(cells);

		ds.setNumColumns(7);
		ds.setNumRows(cells.size());

		dialog.ssJournal.setDataSource(ds);

		// 行が選択されたように見せる
		dialog.ssJournal.setRowSelection(0, 0);
		dialog.ssJournal.setCurrentCell(0, 0);

		// Settle is usable only when at least one row is shown.
		dialog.btnSettle.setEnabled(cells.size() > 0);

	}

	/**
	 * @param value
	 * @param digit
	 * @return 固定小数点のフォマット
	 */
	private String getFormatNumber(Object value, int digit) {

		if (Util.isNullOrEmpty(value)) {
			// A null or empty amount shows as a blank cell rather than a formatted zero.
			return "";
		}

		return NumberFormatUtil.formatNumber(value, digit);
	}

	/**
	 * @return 社員コード
	 */
	public String getEmpCode() {
		return empCode;
	}

	/**
	 * @param empCode
	 */
	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}

	/**
	 * @return slipNo slipNoを戻します。
	 */
	public String getSlipNo() {
		return slipNo;
	}

	/**
	 * @param slipNo slipNoを設定
	 */
	public void setSlipNo(String slipNo) {
		this.slipNo = slipNo;
	}

	/**
	 * @return Returns the isModify.
	 */
	public boolean isModify() {
		return isModify;
	}

	/**
	 * @param isModify The isModify to set.
	 */
	public void setModify(boolean isModify) {
		this.isModify = isModify;
	}

	/**
	 * @return kariDenNo kariDenNoを戻します。
	 */
	public String getKariDenNo() {
		return kariDenNo;
	}

	/**
	 * @param kariDenNo kariDenNoを設定
	 */
	public void setKariDenNo(String kariDenNo) {
		// The value must not be null, because getOutPutData and doSettle call kariDenNo.equals. It
		// decides the Release button, skips the subtraction and is the slip that gets unlocked.
		this.kariDenNo = kariDenNo;
	}

	/**
	 * @return プログラムID
	 */
	public String getPrgId() {
		return prgId;
	}

	/**
	 * @param prgId プログラムID
	 */
	public void setPrgId(String prgId) {
		this.prgId = prgId;
	}

}
