/*
 * Drives a detail-code reference field and its search dialog. The constructor puts the login
 * company code into the search condition, obtains the FA control master (from the server or from
 * the caller), and shows the field only when that master enables details. verify looks up the
 * typed code by an exact code range and fills in the name notice. The dialog's search button loads
 * matching records into the table, and its settle button copies the selected row back into the
 * field. Every server lookup goes through getDetailMst or getFaControll, which queue their
 * parameters on the base class and then call request with a servlet name.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDetRefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaDetReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDetailMst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDetailMasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 明細参照コンポーネントのコントローラ。
 */
public class TFaDetReferFieldCtrl extends TRefDialogCtrl {

	/** 共通呼び先サーブレット取引明細マスタ */
	private static final String TARGET_SERVLET = "MF0040FaDetailMasterServlet";

	/** 共通呼び先サーブレットFA管理マスタ */
	private static final String TARGET_SERVLET_FACONTROLL = "MF0010FaControllMasterServlet";

	/** 細目参照コンポーネント */
	private TFaDetReferField field;

	/** 検索条件 */
	private FaDetailMasterSearchCondition condition;

	/** 取得データ */
	private FaDetailMst bean;

	/** FA管理マスタ */
	private FaControll faControll = null;

	/**
	 * コンストラクタ。
	 */
	public TFaDetReferFieldCtrl(TFaDetReferField field) {
		// initCondition has to run before getFaControll, because that request sends the company
		// code held in condition.
		this.field = field;
		initCondition();
		// If the request fails this is null, and initialize then hides the field.
		faControll = getFaControll();
		initialize();
	}

	/**
	 * コンストラクタ。
	 * 
	 * @param field
	 * @param faControll FA管理マスタ
	 */
	public TFaDetReferFieldCtrl(TFaDetReferField field, FaControll faControll) {
		this.field = field;
		initCondition();
		// A master supplied by the caller skips the server request; passing null hides the field.
		this.faControll = faControll;
		initialize();
	}

	/**
	 * コンポーネント初期化。
	 */
	protected void initialize() {
		// The field is shown only when the master enables detail use; it is hidden when no master
		// could be obtained.
		field.setVisible(faControll != null && faControll.isDetUse());
	}

	/**
	 * 入力チェック。
	 * 
	 * @return 入力チェックＯＫの場合、True を、それ以外の場合、Falseを返す。
	 */
	public boolean verify() {

		try {
			// bean is reset so that getBean reflects only this call. An empty value clears the
			// notice and passes.
			bean = null;
			if (Util.isNullOrEmpty(field.getValue())) {
				// 存在チェックOFF
				field.getNotice().setValue("");
				field.getField().requestFocus();
				return true;
			}

			// The lookup runs even when inputVerify is off, so a code that is found still gets its
			// name shown.
			bean = getDetailMstByCode(condition.getKaiCode(), condition.getConsCode(), field.getValue());
			// 入力チェック
			if (inputVerify) {
				// 取引明細マスタの存在チェック
				if (bean == null) {
					// A code that does not exist clears the notice and the old text, shows a
					// warning, refocuses the field and fails.
					field.getNotice().setValue("");
					field.getField().clearOldText();
					super.showMessage(dialog, "W01118", "細目");
					field.getField().requestFocus();
					return false;
				}

				// The period check runs only when the condition holds a term basis date. A basis
				// date before STR_DATE or after END_DATE asks for confirmation; the bounds
				// themselves count as inside. Declining clears the field and fails, while
				// accepting falls through to show the name.
				if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {
					Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());
					if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0
						|| termBasisDate.compareTo(bean.getEND_DATE()) > 0) {
						if (!super.showConfirmMessage(dialog, "Q00045", "")) {
							field.getNotice().setValue("");
							field.getField().clearOldText();
							field.getField().requestFocus();
							return false;
						}
					}
				}
			}

			// bean can be null here only when inputVerify is off and no record was found.
			if (bean != null) {
				field.getNotice().setValue(bean.getDET_NAME_S());
			} else {
				field.getNotice().setValue("");
			}
			return true;
		} catch (Exception e) {
			// Any exception, including a failed server request, is reported and makes verify
			// return false.
			errorHandler(dialog, "E00009");
			return false;
		}
	}

	/**
	 * 参照画面検索ボタンが押下された際の処理を実装する。
	 * 
	 * @param msgFlg true:メッセージを表示する
	 */
	@Override
	public void btnSearch_Click(boolean msgFlg) {
		try {
			// The table is cleared first, so an empty or failed search leaves no stale rows
			// behind.
			setDataList(new Vector<Vector>());

			// The dialog filters are stored in the shared condition. verify is not affected,
			// because getDetailMstByCode builds its own condition.
			condition.setCodeFront(dialog.txtCode.getValue()); // 明細コード（前方一致）
			condition.setNamesLike(dialog.txtNames.getValue()); // 明細名称（名称UI用・部分一致）
			condition.setNamekLike(dialog.txtNamek.getValue()); // 明細略称（部分一致）

			// データーを取得
			List<FaDetailMst> list = getDetailMst(condition);
			if (list == null || list.size() == 0) {
				// The message is shown only when msgFlg is set, but the settle button is disabled
				// either way.
				if (msgFlg) {
					super.showMessage(dialog, "W00100", "");
				}
				dialog.btnSettle.setEnabled(false);
				return;
			}

			// 取得したデータを画面に表示
			setDataList(getConvertedToVectorData(list));
			// The first row is selected so that settle acts on it straight away.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);

			dialog.btnSettle.setEnabled(true);
		} catch (Exception e) {
			errorHandler(dialog, "E00009");
		}
	}

	/**
	 * 参照画面検索ボタンが押下された際の処理を実装する。
	 */
	@Override
	public void btnSearch_Click() {
		btnSearch_Click(true);
	}

	/**
	 * 参照画面の確定ボタンが押下された際の処理を実装する。
	 */
	@Override
	public void btnSettle_Click() {

		TableDataModel modelDetails = dialog.ss.getDataSource();
		// The current row is read directly; settle is enabled only after a search that returned
		// rows.
		String detCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(), TFaDetRefDialog.SC.detCode.ordinal());
		String detNames = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(), TFaDetRefDialog.SC.detNames.ordinal());

		field.setValue(detCode); // 細目コード
		field.setNoticeValue(detNames); // 細目名

		dialog.setVisible(false);
		field.getField().requestFocus();
	}

	/**
	 * 明細マスタレコードデータを取得.
	 * 
	 * @param condition 検索条件
	 * @return 明細レコードデータ
	 */
	@SuppressWarnings("unchecked")
	private List<FaDetailMst> getDetailMst(FaDetailMasterSearchCondition condition) throws Exception {
		// The condition and the event name are queued on the base class and sent by request. On
		// failure the server's error message is thrown as a TException.
		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFaDetailMasterData");

		// サーバー処理実行
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		return (List<FaDetailMst>) super.getResultObject();
	}

	/**
	 * 明細コード基づいて、明細マスタレコードデータを取得.
	 * 
	 * @param kaiCode 会社コード
	 * @param consCode 連結会社コード
	 * @param detCode 明細コード
	 * @return 明細レコードデータ
	 */
	private FaDetailMst getDetailMstByCode(String kaiCode, String consCode, String detCode) throws Exception {

		// Setting the same code as both the from and the to value makes the search an exact match;
		// the first result is returned.
		FaDetailMasterSearchCondition condition = new FaDetailMasterSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setConsCode(consCode);
		condition.setCodeFrom(detCode);
		condition.setCodeTo(detCode);

		List<FaDetailMst> list = getDetailMst(condition);
		if (list == null || list.size() == 0) {
			return null;
		}
		return list.get(0);
	}

	/**
	 * 明細レコードデータをテーブルデータに変換
	 * 
	 * @param list レコードデータ
	 * @return テーブルデータ
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaDetailMst> list) {
		Vector<Vector> cells = new Vector<Vector>();
		// Cells are placed at the SC ordinals, so the order rules of Vector.add(index, e) apply
		// here as well.
		for (int row = 0; row < list.size(); row++) {
			FaDetailMst bean = list.get(row);

			Vector<String> rowData = new Vector<String>();
			rowData.add(TFaDetRefDialog.SC.detCode.ordinal(), bean.getDET_CODE());
			rowData.add(TFaDetRefDialog.SC.detNames.ordinal(), bean.getDET_NAME_S());
			rowData.add(TFaDetRefDialog.SC.detNamek.ordinal(), bean.getDET_NAME_K());

			cells.add(row, rowData);
		}
		return cells;
	}

	/**
	 * テーブルデータを設定
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Vector> cells) {
		JCVectorDataSource ds = new JCVectorDataSource();
		ds.setNumColumns(TFaDetRefDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		dialog.ss.setDataSource(ds);
	}

	/**
	 * 検索条件の初期化処理を行う。
	 */
	private void initCondition() {
		// Only the company code is set here; the consolidation code and the term basis date come
		// through getCondition or setCondition.
		condition = new FaDetailMasterSearchCondition();
		condition.setKaiCode(super.getLoginUserCompanyCode());
	}

	/**
	 * 呼び元画面のダイアログを取得する。
	 * 
	 * @return 呼び元画面のダイアログ
	 */
	private Dialog getParentDialog() {
		return field.getParentDialog();
	}

	/**
	 * 呼び元画面のフレームを取得する。
	 * 
	 * @return 呼び元画面のフレーム
	 */
	private Frame getParentFrame() {
		return field.getParentFrame();
	}

	/**
	 * 細目参照ダイアログを取得する。
	 * 
	 * @return 細目参照ダイアログ
	 */
	@Override
	public TRefDialog getDialog() {
		// A parent frame is used when there is one; otherwise the parent dialog is used.
		if (getParentFrame() != null) {
			return new TFaDetRefDialog(getParentFrame(), true, this);
		}
		return new TFaDetRefDialog(getParentDialog(), true, this);
	}

	/**
	 * 検索条件を取得する。
	 * 
	 * @return 検索条件を取得する。
	 */
	public FaDetailMasterSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 検索条件を設定する。
	 * 
	 * @param condition 検索条件
	 */
	public void setCondition(FaDetailMasterSearchCondition condition) {
		// Replacing the condition also replaces the company code that was set at construction.
		this.condition = condition;
	}

	/**
	 * 取得したデータを取得する。
	 * 
	 * @return 取得データ
	 */
	public FaDetailMst getBean() {
		return bean;
	}

	/**
	 * 取得した、FA管理マスタを取得する。
	 * 
	 * @return FAControll
	 */
	public FaControll getFaControll() {

		try {
			// A master that is already held is returned without a server request.
			if (this.faControll != null) {
				return this.faControll;
			}

			super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");
			super.addSendValues("KAI_CODE", condition.getKaiCode());

			if (!request(TARGET_SERVLET_FACONTROLL)) {
				throw new TException(getErrorMessage());
			}

			return (FaControll) super.getResultObject();

		} catch (Exception e) {
			// The error is reported against the field, and null is returned, which hides the field
			// when called from the constructor.
			errorHandler(field, "E00009");
			return null;
		}

	}
}
