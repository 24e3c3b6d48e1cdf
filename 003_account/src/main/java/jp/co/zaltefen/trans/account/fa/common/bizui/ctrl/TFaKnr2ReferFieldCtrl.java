/*
 * Backs a reference input for the 管理II master: it checks a typed code against the server, shows
 * its short name beside the field, and fills and settles a search dialog. The constructors build
 * the search condition with the login company code, get the control info (fetched from the server
 * when none is passed) and hide the field unless that info enables this category. verify() and the
 * dialog search both go through getKnr2Mst(condition), which calls TARGET_SERVLET. State shared
 * across calls is the condition, which holds the dialog filters between searches, and bean, the
 * match from the last verify().
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Dialog;
import java.awt.Frame;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr1RefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2RefDialog;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaKnr2ReferField;
import jp.co.zaltefen.trans.account.fa.common.bizui.TRefDialog;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;
import jp.co.zaltefen.trans.account.fa.logic.info.FaKnr2MasterSearchCondition;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 管理IIマスタ用の一覧表示の制御クラス
 */
public class TFaKnr2ReferFieldCtrl extends TRefDialogCtrl {

	/** 管理IIマスタservletのパス */
	private static final String TARGET_SERVLET = "MF0090Management2MasterServlet";

	/** 管理IIマスタフィールド */
	private TFaKnr2ReferField field;

	/** 管理IIマスタ検索条件 */
	private FaKnr2MasterSearchCondition condition = null;

	/** FA制御情報 */
	private FaControll faControll = null;

	/** 管理IIマスタbean */
	private FaKnr2Mst bean = null;

	/**
	 * コンストラクタ
	 * 
	 * @param field 管理IIマスタフィールド
	 */
	public TFaKnr2ReferFieldCtrl(TFaKnr2ReferField field) {
		this.field = field;
		// initCondition() must run before getFaControll(), because getFaControll() reads the
		// company code from condition; swapping them would dereference a null condition.
		initCondition();
		this.faControll = getFaControll();
		initialize();
	}

	/**
	 * コンストラクタ
	 * 
	 * @param field 管理IIマスタフィールド
	 * @param faControll FA制御情報
	 */
	public TFaKnr2ReferFieldCtrl(TFaKnr2ReferField field, FaControll faControll) {
		this.field = field;
		initCondition();
		this.faControll = faControll;
		initialize();
	}

	/**
	 * 初期化
	 */
	protected void initialize() {
		// The field stays hidden when the control info could not be loaded (null) or when
		// isKnrKbn2Use() is false.
		field.setVisible(faControll != null && faControll.isKnrKbn2Use());
	}

	/**
	 * 入力チェック
	 */
	public boolean verify() {

		try {

			// Cleared first so getBean() never returns a match left over from an earlier value,
			// even when this call returns early.
			bean = null;

			if (Util.isNullOrEmpty(field.getValue())) {
				field.getNotice().setValue("");
				field.getField().requestFocus();
				return true;// 特に問題なし
			}

			// The lookup uses a fresh condition holding only the company code and the typed code,
			// so the dialog's prefix and name filters never narrow this check.
			bean = getKnr2Mst(condition.getKaiCode(), field.getValue());

			// With inputVerify off, a code that is not found only clears the notice and the method
			// still returns true.
			if (inputVerify) {

				if (bean == null) {
					// 入力された項目がデータベースに存在しません。
					field.getNotice().setValue("");
					field.getField().clearOldText();
					super.showMessage(dialog, "W01118", faControll.getKNR_NAME_2());
					field.getField().requestFocus();
					return false;
				}

				// 有効期限チェック
				if (!Util.isNullOrEmpty(condition.getTermBasisDate())) {

					Date termBasisDate = DateUtil.toYMDDate(condition.getTermBasisDate());

					// Out of term means the basis date is before STR_DATE or after END_DATE; a
					// basis date equal to either bound gives compareTo 0 and passes.
					if (termBasisDate.compareTo(bean.getSTR_DATE()) < 0 ||
						termBasisDate.compareTo(bean.getEND_DATE()) > 0) {
						// If the user confirms, the value is kept and falls through to show its
						// short name; if not, the input is cleared and rejected.
						if (!super.showConfirmMessage(dialog, "Q00045", "")) {
							field.getNotice().setValue("");
							field.getField().clearOldText();
							field.getField().requestFocus();
							return false;
						}
					}
				}
			}

			// 値が取得できたら略称を表示する
			if (bean != null) {
				field.getNotice().setValue(bean.getKNR_NAME_S_2());
			} else {
				field.getNotice().setValue("");
			}

			return true;

		} catch (Exception e) {
			// Any exception, including the TException from a failed request, shows E00009 and
			// rejects the input.
			errorHandler(dialog, "E00009");
			return false;
		}
	}

	/**
	 * 検索ボタンの処理
	 * 
	 * @param msgFlg true:0件時にmsg表示
	 */
	@Override
	public void btnSearch_Click(boolean msgFlg) {

		try {

			// The grid is emptied before searching so an empty or failed search never leaves rows
			// from the previous one.
			setDataList(new Vector<Vector>());

			// The filters are written into the shared condition, so they stay set for later
			// searches and for anyone reading getCondition().
			condition.setCodeFront(dialog.txtCode.getValue());

			condition.setNamesLike(dialog.txtNames.getValue());

			condition.setNamekLike(dialog.txtNamek.getValue());

			List<FaKnr2Mst> list = getKnr2Mst(condition);

			if (list == null || list.size() == 0) {
				// msgFlg false lets callers search silently; either way settle is disabled because
				// there is no row to pick.
				if (msgFlg) {
					super.showMessage(dialog, "W00100", "");
				}
				dialog.btnSettle.setEnabled(false);
				return;
			}

			setDataList(getConvertedToVectorData(list));

			// Selecting row 0 gives the settle button a current row to read.
			dialog.ss.setRowSelection(0, 0);
			dialog.ss.setCurrentCell(0, 0);

			dialog.btnSettle.setEnabled(true);

		} catch (Exception e) {
			errorHandler(dialog, "E00009");
		}

	}

	/**
	 * 検索ボタンの処理
	 */
	@Override
	public void btnSearch_Click() {
		btnSearch_Click(true);
	}

	/**
	 * 確定ボタンの処理
	 */
	@Override
	public void btnSettle_Click() {

		TableDataModel modelDetails = dialog.ss.getDataSource();

		// Code and short name are read from the grid's current row and copied into the field and
		// its notice before the dialog closes.
		String knrCode = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
			TFaKnr1RefDialog.SC.knrCode.ordinal());
		String knrNameS = (String) modelDetails.getTableDataItem(dialog.ss.getCurrentRow(),
			TFaKnr1RefDialog.SC.knrNames.ordinal());

		field.setValue(knrCode);
		field.setNoticeValue(knrNameS);

		dialog.setVisible(false);

		field.getField().requestFocus();
	}

	/**
	 * 管理IIマスタデータを取得する
	 * 
	 * @param condition 検索条件
	 * @return list 管理IIマスタデータ
	 * @throws Exception
	 */
	private List<FaKnr2Mst> getKnr2Mst(FaKnr2MasterSearchCondition condition) throws Exception {

		super.addSendObject(condition);
		super.addSendValues("EVENT", "getFaKnr2MasterData");

		// A false return from request becomes a TException with getErrorMessage(), so failures
		// reach the callers' catch blocks.
		if (!request(TARGET_SERVLET)) {
			throw new TException(getErrorMessage());
		}

		return (List<FaKnr2Mst>) super.getResultObject();
	}

	/**
	 * 管理IIマスタデータを取得する
	 * 
	 * @param kaiCode 会社コード
	 * @param knr2Code 管理コードII
	 * @return 管理IIマスタデータ
	 * @throws Exception
	 */
	private FaKnr2Mst getKnr2Mst(String kaiCode, String knr2Code) throws Exception {

		FaKnr2MasterSearchCondition condition = new FaKnr2MasterSearchCondition();
		condition.setKaiCode(kaiCode);
		condition.setCode(knr2Code);

		List<FaKnr2Mst> list = getKnr2Mst(condition);

		if (list == null || list.size() == 0) {
			return null;
		}

		// When several rows match, only the first is used.
		return list.get(0);
	}

	/**
	 * 管理IIマスタ一覧表示用データに変換
	 * 
	 * @param list 管理IIマスタデータ
	 * @return 管理IIマスタ一覧表示用データ。
	 */
	private Vector<Vector> getConvertedToVectorData(List<FaKnr2Mst> list) {

		Vector<Vector> cells = new Vector<Vector>();

		for (int row = 0; row < list.size(); row++) {

			FaKnr2Mst bean = list.get(row);
			Vector<String> rowData = new Vector<String>();

			// Vector.add with an index needs these three ordinals to be 0, 1 and 2 in this order;
			// any other order or value throws ArrayIndexOutOfBoundsException.
			rowData.add(TFaKnr2RefDialog.SC.knrCode.ordinal(), bean.getKNR_CODE_2());
			rowData.add(TFaKnr2RefDialog.SC.knrNames.ordinal(), bean.getKNR_NAME_S_2());
			rowData.add(TFaKnr2RefDialog.SC.knrNamek.ordinal(), bean.getKNR_NAME_K_2());
			cells.add(row, rowData);
		}

		return cells;
	}

	/**
	 * 管理IIマスタ一覧表示用データを設定する
	 * 
	 * @param cells 管理IIマスタ一覧表示用データ
	 */
	private void setDataList(Vector<Vector> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// The column count comes from the SC enum size; an empty vector gives a table with zero
		// rows.
		ds.setNumColumns(TFaKnr2RefDialog.SC.values().length);
		ds.setNumRows(cells.size());
		ds.setCells(cells);
		dialog.ss.setDataSource(ds);

	}

	/**
	 * 検索条件データの初期化
	 */
	private void initCondition() {
		condition = new FaKnr2MasterSearchCondition();
		condition.setKaiCode(super.getLoginUserCompanyCode());
	}

	/**
	 * 基準となるNullを許可する親ダイアログを取得します。
	 * 
	 * @return 基準となるNullを許可する親ダイアログ
	 */
	private Dialog getParentDialog() {
		return field.getParentDialog();
	}

	/**
	 * Frame親ダイアログを取得します。
	 * 
	 * @return Frame親ダイアログ
	 */
	private Frame getParentFrame() {
		return field.getParentFrame();
	}

	/**
	 * 一覧ダイアログを取得する
	 */
	@Override
	public TRefDialog getDialog() {

		// A Frame owner is preferred; the Dialog owner is used only when the field has no Frame.
		if (getParentFrame() != null) {
			return new TFaKnr2RefDialog(getParentFrame(), true, this);
		} else {
			return new TFaKnr2RefDialog(getParentDialog(), true, this);
		}
	}

	/**
	 * get FA制御情報データ
	 * 
	 * @return FA制御情報データ
	 */
	public FaControll getFaControll() {

		try {
			// Returns the value already held, so the server call happens only while faControll is
			// still null, as in the one-argument constructor.
			if (this.faControll != null) {
				return this.faControll;
			}

			super.addSendValues("EVENT", "getFaControllMasterDataByKaiCode");

			super.addSendValues("KAI_CODE", this.condition.getKaiCode());

			if (!request("MF0010FaControllMasterServlet")) {
				throw new TException(getErrorMessage());
			}

			return (FaControll) super.getResultObject();

		} catch (Exception ex) {
			// On failure the error is shown against the field and null is returned, which leaves
			// the field hidden in initialize().
			errorHandler(field, "E00009");
		}

		return null;
	}

	/**
	 * 管理IIマスタ検索条件を取得する
	 * 
	 * @return 検索条件
	 */
	public FaKnr2MasterSearchCondition getCondition() {
		return condition;
	}

	/**
	 * 管理IIマスタ検索条件を設定する
	 * 
	 * @param condition 管理IIマスタ検索条件
	 */
	public void setCondition(FaKnr2MasterSearchCondition condition) {
		// verify() reads the company code and term basis date from whatever condition is set here.
		this.condition = condition;
	}

	/**
	 * 入力チェックフラグ
	 */
	@Override
	public boolean isInputVerify() {
		return inputVerify;
	}

	/**
	 * 入力チェックフラグの設定
	 * 
	 * @param inputVerify boolean
	 */
	@Override
	public void setInputVerify(boolean inputVerify) {
		this.inputVerify = inputVerify;
	}

	/**
	 * 選択された管理IIマスタbeanを取得する
	 * 
	 * @return bean
	 */
	public FaKnr2Mst getBean() {
		// Holds the match from the last verify(); null after empty input or when no row matched.
		return bean;
	}

}
