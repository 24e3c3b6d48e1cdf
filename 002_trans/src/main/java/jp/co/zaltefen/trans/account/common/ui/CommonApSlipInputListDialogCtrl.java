/*
 * Controller for a modal slip-list dialog. It sends search criteria to CommonSlipInputListServlet,
 * fills the dialog's table with the returned ApSlipUnit rows, and on settle queries the chosen row
 * again and closes the dialog. The constructor builds the dialog and then runs init, which needs
 * the dialog to exist. getSlipNum and doSettle both replace the list field, which getData reads
 * later. Callers set the employee code before searching, because getSlipNum copies it into the
 * request parameter.
 */
package jp.co.zaltefen.trans.account.common.ui;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.awt.Frame;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Vector;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.ApSlipParameter;
import jp.co.zaltefen.trans.master.entity.ApSlipUnit;

public class CommonApSlipInputListDialogCtrl extends TAppletClientBase {

	/** View */
	private CommonApSlipInputListDialog dialog;

	/** 運送伝票社員コード */
	private String empCode;

	/** サーブレットファイル名 */
	private static final String TRAGET_SERVLET = "CommonSlipInputListServlet";
	
	/** データLIst */
	public List<ApSlipUnit> list = null;
	
	/** 伝票コード */
	String slipCode;
	
	/** 小数点 */
	int dight=0;
	
	/**
	 * コンストラクタ.
	 * 
	 * @param parent
	 * @param strTitleID
	 */
	public CommonApSlipInputListDialogCtrl(Frame parent, String strTitleID) {

		dialog = new CommonApSlipInputListDialog(parent, true,this,strTitleID);
		dialog.setSize(760, 320);
		// init must run after the dialog is created, because it sets the decimal point on the
		// dialog's amount field.
		init();
	}
	
	/**
	 * 初期設定
	 * 
	 */
	public void init() {
	
		// ログイン会社情報取得
		dight = TClientLoginInfo.getInstance().getCompanyInfo().getBaseCurrencyDigit();
		dialog.numSihaKin.setDecimalPoint(dight);
	}
	
	/**
	 * 表示
	 * 
	 * @param isEnabledCurCode
	 */
	public void show(boolean isEnabledCurCode) {
		// The argument goes straight to setVisible, so false hides the dialog without disposing
		// it.
		dialog.setVisible(isEnabledCurCode);
	}

	void cancel() {
		dialog.setVisible(false);
		dialog.dispose();
	}

	/**
	 * @return isSettle
	 */
	public boolean isSettle() {
		return dialog.isSettle;
	}

	void doSettle() {
		try {
			TableDataModel modelDetails = (TableDataModel) dialog.ssJournal.getDataView();
			int nomRow = dialog.ssJournal.getCurrentRow();
			// Column 3 of each row holds the ApSlipUnit itself (see getOutPutData), so the
			// selected row's entity is read from the table rather than from list.
			ApSlipUnit bean = (ApSlipUnit) (modelDetails).getTableDataItem(nomRow, 3);

			// flag
			addSendValues("flag", "slipSettle");

			// ------------------------------
			// 振替一覧情報のSQL作成
			// ------------------------------
			ApSlipParameter param = new ApSlipParameter();
			param.setEmpCode(bean.getHDR_EMP_CODE());
			param.setDenNo(bean.getDEN_NO());
			param.setDenDate(bean.getDEN_DATE());
			param.setHohNaiCode("03");

			addSendDto(param);

			// サーブレットへ接続
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			// The re-query replaces list, so getData then returns the first row of this reply
			// rather than the first row of the earlier search.
			list = getResultDtoList(ApSlipUnit.class);

			// データチェック
			if (list == null || list.size() < 1) {
				showMessage(dialog, "I00022");
				// Reset to an empty list so later reads never see null; the dialog stays open for
				// another choice.
				list = new ArrayList<ApSlipUnit>();
                // フォーカス
	            dialog.ctrlSlipNumber.requestFocus();
				return;
			}

			dialog.setVisible(false);
			dialog.dispose();

		} catch (IOException e) {
			errorHandler(dialog);
		}
	}

	/**
	 * 運送伝票一覧 Select
	 * 
	 * @param msgFlg true:[I00022] false:なし
	 */
	public void getSlipNum(boolean msgFlg) {

		try {
			// 伝票番号
			String denNo = Util.avoidNull(dialog.ctrlSlipNumber.getValue());

			// 摘要
			String zanTek = Util.avoidNull(dialog.ctrlSlipOutline.getValue());

			// ------------------------------
			// 振替一覧情報のSQL作成
			// ------------------------------
			ApSlipParameter param = new ApSlipParameter();
			param.setEmpCode(empCode);
			param.setLikeDenNo(StringUtil.convertPrm(denNo));
			param.setLikeDenTek(StringUtil.convertPrm(zanTek));
			// 支払金額
			if(Util.isNullOrEmpty(dialog.numSihaKin.getValue())){
				param.setLikeSihaKin(Util.avoidNull(dialog.numSihaKin.getValue()));
			}else{
				param.setLikeSihaKinValue(DecimalUtil.toBigDecimal(Util.avoidNull(dialog.numSihaKin.getValue())));
			}
			param.setHohNaiCode("03");

			// flag
			addSendValues("flag", "slipNum");

			addSendDto(param);

			// サーブレットへ接続
			if (!request(TRAGET_SERVLET)) {
				errorHandler(dialog);
				return;
			}

			list = getResultDtoList(ApSlipUnit.class);

			// データチェック
			if (list == null || list.size() < 1) {
				// msgFlg only controls the I00022 message. The table is still cleared, focus moves
				// to the slip number and the settle button is disabled.
				if (msgFlg) {
					showMessage(dialog, "I00022");
				}
				list = new ArrayList<ApSlipUnit>();
				setDataList(new Vector<Object>());
				dialog.ctrlSlipNumber.requestFocus();

				dialog.btnSettle.setEnabled(false);
				return;
			}

			// データを設定
			setDataList(getOutPutData(list));

			// ボタンの設定
			setBtnDefault();

		} catch (Exception e) {
			errorHandler(dialog);
		}

	}

	/**
	 * 運送伝票一覧 Select
	 */
	public void getSlipNum() {
		// Same as getSlipNum(true), so an empty result shows the I00022 message.
		getSlipNum(true);
	}

	/**
	 * ボタンの設定
	 */
	private void setBtnDefault() {

		dialog.btnSettle.setEnabled(true);
		// データが一行もない場合
		if (dialog.ssJournal.getCurrentRow() == -999
		        || dialog.ssJournal.getDataSource().getNumRows() == 0) {
			dialog.btnSettle.setEnabled(false);
		}

	}

	/**
	 * データ設定
	 * 
	 * @param cells
	 */
	private void setDataList(Vector<Object> cells) {

		JCVectorDataSource ds = new JCVectorDataSource();
		// Reuses the table's data source when it has one, otherwise creates one, and sets that
		// source back on the table.
		ds = (JCVectorDataSource) dialog.ssJournal.getDataSource();
		if (ds == null) {
			ds = new JCVectorDataSource();
		}
		ds.setCells(cells);
		// The column count comes from the first row. With no rows only the row count changes, to
		// zero.
		if (cells.size() > 0) {
			Vector rec = (Vector) cells.get(0);
			ds.setNumColumns(rec.size());
		}
		ds.setNumRows(cells.size());
		dialog.ssJournal.setDataSource(ds);

	}

	/**
	 * 取得データを変換
	 * 
	 * @param recordData
	 * @return Vector
	 */
	@SuppressWarnings("unchecked")
	private Vector<Object> getOutPutData(List<ApSlipUnit> recordData) {

		Vector<Object> cells = new Vector<Object>();
		for (ApSlipUnit bean : recordData) {
			Vector<Object> colum = new Vector<Object>();

			colum.add(0, Util.avoidNullNT(bean.getDEN_NO()));// 伝票番号
			colum.add(1, Util.avoidNullNT(bean.getHDR_TEK()));// 摘要
			// Blank amounts pass through unformatted. Other amounts are formatted with dight
			// decimals, so they follow the company's base currency digits.
			if (Util.isNullOrEmpty(bean.getHDR_SIHA_KIN())) {
				colum.add(2, Util.avoidNull(bean.getHDR_SIHA_KIN()));// 支払金額
			}else{
				colum.add(2, NumberFormatUtil.formatNumber(bean.getHDR_SIHA_KIN(), dight));// 支払金額
			}
			// The entity is stored as the fourth cell so doSettle can read it back for the
			// selected row.
			colum.add(3, bean);// 運送伝票Entity
			cells.add(colum);

		}

		return cells;
	}

	/**
	 * Expects list to hold at least one entry, as it does after a doSettle that closed the dialog.
	 */
	public ApSlipUnit getData(){
		return list.get(0);
	}
	
	/**
	 * コードの設定
	 * 
	 * @param code
	 */
	public void setCode(String code) {
		dialog.ctrlSlipNumber.setValue(code);
	}

	public void setSlipCode(String slipCode) {
		this.slipCode = slipCode;
	}

	public void setEmpCode(String empCode) {
		this.empCode = empCode;
	}
}
