/*
 * Drives a reference dialog that searches a master table and lets the user pick one row. Callers
 * construct it with a reference type and set the company code, basis date and servlet name. They
 * may prefill a code and call searchData, then call show and read isSettle and getCurrentInfo. A
 * search runs setCondition, then a request to the named servlet, then setDataSource, which fills
 * the dialog grid and enables the settle button only when rows come back. AR_SEI_MST is the only
 * case in both type switches, so any other refType sends no conditions and yields an empty grid.
 */
package jp.co.zaltefen.trans.account.common.bizui.ctrl;

import com.klg.jclass.table.DataViewModel;
import com.klg.jclass.table.TableDataModel;

import java.awt.Component;
import java.awt.Dialog;
import java.awt.Frame;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import jp.co.zaltefen.trans.account.ar.entity.AR_SEI_MSTDto;
import jp.co.zaltefen.trans.account.ar.entity.ArSeiMstParameter;
import jp.co.zaltefen.trans.account.common.bizui.REFDialog;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.gui.TGuiUtil;

/**
 * 参照ダイアログコントロール
 */
public class REFDialogCtrl extends TAppletClientBase {

	/** REFDialog */
	protected REFDialog dialog;

	/** AR_SEI_MST */
	public static final int AR_SEI_MST = 1;

	/** 参照先 */
	protected int refType = 0;

	/** 会社コード */
	protected String kaiCode = "";

	/** 開始コード */
	protected String beginCode = "";

	/** 終了コード */
	protected String endCode = "";

	/** 来期比較の基準日付 */
	protected Date termBasisDate;

	/** サーブレット名称 */
	protected String servletName = "";

	/**
	 * Column count used by getCurrentInfo; at 0 the grid's own column count is used instead.
	 */
	private int numReferColumn = 0;

	/**
	 * コンストラクタ
	 *
	 * @param comp
	 * @param refType
	 * @param param
	 */
	public REFDialogCtrl(Component comp, int refType, Map<String, String> param) {

		// The component must sit under a Frame or a Dialog; for any other parent, dialog stays
		// null and the lockBtn call below throws NullPointerException.
		Component parent = TGuiUtil.getParentFrameOrDialog2(comp);

		if (parent instanceof Frame) {
			dialog = new REFDialog((Frame) parent, true, this, param);
		} else if (parent instanceof Dialog) {
			dialog = new REFDialog((Dialog) parent, true, this, param);
		}

		this.refType = refType;

		// The settle button starts disabled and is enabled only after a search returns at least
		// one row.
		lockBtn(false);
	}

	/**
	 * ダイアログを開く
	 */
	public void show() {
		dialog.setVisible(true);
	}

	/**
	 * 参照先条件に決ボタンを押下したか否か
	 *
	 * @return boolean
	 */
	public boolean isSettle() {
		return dialog.isSettle;
	}

	/**
	 * ボタンのロック
	 *
	 * @param bol
	 */
	public void lockBtn(boolean bol) {
		dialog.btnSettle.setEnabled(bol);
	}

	/**
	 * 参照ダイアログを閉じる
	 */
	public void disposeDialog() {
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * データ検索(あいまい検索用)
	 *
	 * @param msgFlg
	 */
	public void searchData(boolean msgFlg) {
		try {
			reflesh();
			if (dialog.ssJournal.getDataSource().getNumRows() == 0) {
				// An empty result warns only when msgFlg is true, which lets a prefill search
				// started from a field run silently; in both cases focus goes back to the code box
				// for a new entry.
				if (msgFlg) {
					super.showMessage(dialog, "W00100");
				}
				dialog.txtCode.requestFocus();
				return;
			}
			dialog.ssJournal.requestFocus();
		} catch (IOException e) {
			errorHandler(dialog, e, "E00009");
		}
	}

	/**
	 * データ検索
	 */
	public void searchData() {
		searchData(true);
	}

	/**
	 * 再検索
	 *
	 * @throws IOException
	 */
	protected void reflesh() throws IOException {

		// 送信データをセットする
		setCondition();

		// リクエスト・レスポンス
		if (!request(servletName)) {
			errorHandler(dialog);
		}

		// 検索結果展開
		setDataSource();
	}

	/**
	 * 送信データをセットする
	 */
	protected void setCondition() {
		switch (refType) {
			case AR_SEI_MST:
				// 請求マスタ参照
				addSendValues("flag", "getData");

				ArSeiMstParameter param = new ArSeiMstParameter();
				param.setKaiCode(kaiCode);
				param.setTermBasisDate(termBasisDate);
				// The three text boxes become like-search conditions on code, name and search
				// name; kaiCode and termBasisDate come from the setters.
				param.setLikeSeiKbnCode(dialog.txtCode.getText());
				param.setLikeSeiName(dialog.txtAbbreviationName.getText());
				param.setLikeSeiNameK(dialog.txtNameForSearch.getText());
				addSendObject(param);

				break;
		}
	}

	/**
	 * 検索結果展開
	 */
	private void setDataSource() {
		Vector<Vector> cells = new Vector<Vector>();
		switch (refType) {
			case AR_SEI_MST:
				// The servlet's result object is cast to a list of AR_SEI_MSTDto, and each entry
				// becomes a grid row of code, name and search name, in that order.
				List<AR_SEI_MSTDto> list = (List<AR_SEI_MSTDto>) getResultObject();
				for (AR_SEI_MSTDto bean : list) {
					Vector<String> colum = new Vector<String>();
					colum.add(bean.getSEI_KBN());
					colum.add(bean.getSEI_NAME());
					colum.add(bean.getSEI_NAME_K());
					cells.add(colum);
				}
				break;
		}
		// For example, three rows returned enables settle, and zero rows keeps it disabled.
		lockBtn(cells.size() != 0);

		dialog.setDataList(cells);
	}

	/**
	 * 現在選択しているコード/名称を取得する
	 *
	 * @return String[] 0、コード 1、名称 2、略名
	 */
	public String[] getCurrentInfo() {

		// 現在選択しているセルを取得する
		int numRow = dialog.ssJournal.getCurrentRow();

		// 選択しているセルの行からコード、名称を取得する
		DataViewModel dataView = dialog.ssJournal.getDataView();
		// With numReferColumn at 0 and the AR_SEI_MST rows built above, this is 3, so the result
		// is {SEI_KBN, SEI_NAME, SEI_NAME_K} for the current row.
		int numClmn =
			numReferColumn > 0 ? numReferColumn : dialog.ssJournal.getDataSource().getNumColumns();

		String[] result = new String[numClmn];
		for (int i = 0; i < numClmn; i++) {
			// Each cell is cast to String, which holds for the rows that setDataSource builds.
			result[i] = (String) ((TableDataModel) dataView).getTableDataItem(numRow, i);
		}

		return result;
	}

	/**
	 * 会社コードをセットする
	 *
	 * @param kaiCode 会社コード
	 */
	public void setKaiCode(String kaiCode) {
		this.kaiCode = kaiCode;
	}

	/**
	 * 開始コードをセットする
	 * 
	 * @param beginCode 開始コード
	 */
	public void setBeginCode(String beginCode) {
		this.beginCode = beginCode;
	}

	/**
	 * 終了コード
	 *
	 * @param endCode 終了コード
	 */
	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	/**
	 * 来期比較の基準日付をセットする
	 * 
	 * @param termBasisDate 来期比較の基準日付
	 */
	public void setTermBasisDate(Date termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	/**
	 * サーブレット名称をセットする
	 * 
	 * @param servletName サーブレット名称
	 */
	public void setServletName(String servletName) {
		this.servletName = servletName;
	}

	/**
	 * 参照先種別
	 * 
	 * @return refType
	 */
	public int getRefType() {
		return refType;
	}

	/**
	 * Code
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		dialog.txtCode.setValue(code);
	}

}
