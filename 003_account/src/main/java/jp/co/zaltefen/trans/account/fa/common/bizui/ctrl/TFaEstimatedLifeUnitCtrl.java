/*
 * Drives a table that shows one row per asset book, with an editable estimated life and a
 * read-only depreciation rate. Rows come from an asset kind master through setAssetKindBookList or
 * from a fixed asset through setData. Both paths build a Vector of string rows, indexed by
 * TFaEstimatedLifeUnit.SC ordinals, and pass it to setDataList. setDataList puts the editors into
 * field.ss and installs the data source. Committing a life edit triggers setDeprRate, which
 * recomputes every row's rate from kaiCode and acqDate. kaiCode comes from the login at
 * construction. acqDate is set only by setData or setAcqDate, and until then every rate shows
 * blank.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import com.klg.jclass.table.TableDataModel;
import com.klg.jclass.table.data.JCVectorDataSource;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingConstants;

import jp.co.zaltefen.trans.account.fa.common.bizui.TFaEstimatedLifeUnit;
import jp.co.zaltefen.trans.account.fa.common.bizui.TFaEstimatedLifeUnitScData;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindBookMst;
import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.logic.depr.DeprRateGetter;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TInputVerifier;
import jp.co.zaltefen.trans.common.gui.TNumericField;
import jp.co.zaltefen.trans.common.gui.TTextField;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

/**
 * 耐用年数単位コントローラ
 */
public class TFaEstimatedLifeUnitCtrl {

	/** 耐用年数単位画面 */
	protected TFaEstimatedLifeUnit field;
	
	/** 会社コード */
	protected String kaiCode = null;

	/** 取得日 */
	protected Date acqDate = null;
	

	/**
	 * コンストラクタ
	 * @param field 耐用年数単位画面
	 */
	public TFaEstimatedLifeUnitCtrl(TFaEstimatedLifeUnit field) {
		this.field = field;
		init();
	}

	/**
	 * 初期化
	 */
	protected void init(){
		// The login company code is only a starting value; setData replaces it with the asset's
		// own company code.
		kaiCode = TClientLoginInfo.getCompanyInfo().getCompanyCode();
	}

	/**
	 * 資産種類帳表示設定
	 * @param assetKind 資産種類マスタ
	 */
	public void setAssetKindBookList(FaAssetKindMst assetKind){
		setDataList(getConvertedToVectorData(assetKind));
	}

	/**
	 * FaAssetKindMstをVector<Vector>に変換
	 * @param assetKind 資産種類マスタ
	 * @return Vector
	 */
	protected Vector<Vector> getConvertedToVectorData(FaAssetKindMst assetKind) {

		Vector<Vector> cells = new Vector<Vector>();
		// A null kind or null book list gives an empty table rather than an exception.
		if (assetKind == null) return cells;
		if (assetKind.getAssetKindBookList() == null) return cells;

		List<FaAssetKindBookMst> assetKindBookList = assetKind.getAssetKindBookList();
		for (int row = 0; row < assetKindBookList.size(); row++) {
			FaAssetKindBookMst bean = assetKind.getAssetKindBookList().get(row);

			Vector<String> rowData = new Vector<String>();
			// Vector.add(index, value) throws when the index exceeds the current size, so these
			// adds lay out correctly only when made in ascending ordinal order starting from 0.
			rowData.add(TFaEstimatedLifeUnit.SC.bookNo.ordinal(), Integer.toString(bean.getBOOK_NO()));
			rowData.add(TFaEstimatedLifeUnit.SC.bookName.ordinal() , bean.getBOOK_NAME());
			// Life and rate start blank for a new kind; the rate is filled in later by setDeprRate
			// once a life is entered.
			rowData.add(TFaEstimatedLifeUnit.SC.estimatedLife.ordinal() , "");
			rowData.add(TFaEstimatedLifeUnit.SC.deprRate.ordinal(), "");
			rowData.add(TFaEstimatedLifeUnit.SC.deprMethod.ordinal(), FaConst.getDeprMethodName(bean.getDEPR_METHOD()));
			rowData.add(TFaEstimatedLifeUnit.SC.deprMethodInt.ordinal(), Integer.toString(bean.getDEPR_METHOD()));
			// Every row gets the kind's single asset type; setDataList uses it to decide whether
			// the life can be edited.
			rowData.add(TFaEstimatedLifeUnit.SC.assetType.ordinal(), Integer.toString(assetKind.getASSETTYPE()));
			cells.add(row, rowData);
		}
		return cells;
	}
	
	/**
	 * データセット
	 * @param cells Vector<Vector>形式のセルデータ
	 */
	protected void setDataList(Vector<Vector> cells) {
		
		TNumericField nmRate = new TNumericField();
		nmRate.setOpaque(false);

		for (int i = 0; i < cells.size(); i++) {
			// 耐用年数
			TNumericField nmEstimatedLife = new TNumericField();
			nmEstimatedLife.setOpaque(false);
			// The life editor allows at most 3 digits and 0 decimals, and it is named after its
			// row index.
			nmEstimatedLife.setTabControlNo(field.getTabControlNo());
			nmEstimatedLife.setMaxLength(3);
			nmEstimatedLife.setNumericFormat(NumberFormatUtil.makeNumberFormat(0));
			nmEstimatedLife.setName(Integer.toString(i));
			// The verifier recalculates the rates of all rows, not only this one, and always
			// returns true, so a commit is never rejected.
			nmEstimatedLife.setInputVerifier(new TInputVerifier() {
				public boolean verifyCommit(JComponent comp) {
					setDeprRate();
					return true;
				}
			});
			field.ss.setComponent(i, TFaEstimatedLifeUnit.SC.estimatedLife.ordinal(), nmEstimatedLife);
			nmEstimatedLife.setValue((String) cells.get(i).get(TFaEstimatedLifeUnit.SC.estimatedLife.ordinal()));
			int assetType = Integer.parseInt((String) cells.get(i).get(TFaEstimatedLifeUnit.SC.assetType.ordinal()));
			// Only rows whose asset type is ASSET_TYPE_DEPR can be edited; other rows keep their
			// loaded life, and setEstimatedLife skips them.
			nmEstimatedLife.setEditable(assetType == FaConst.ASSET_TYPE_DEPR);

			// 償却率
			TTextField nmDeprRate = new TTextField();
			nmDeprRate.setHorizontalAlignment(SwingConstants.RIGHT);
			nmDeprRate.setOpaque(false);
			// The rate cell is display-only; setDeprRate is the only writer after load.
			nmDeprRate.setEditable(false);
			nmDeprRate.setValue((String) cells.get(i).get(TFaEstimatedLifeUnit.SC.deprRate.ordinal()));
			field.ss.setComponent(i, TFaEstimatedLifeUnit.SC.deprRate.ordinal(), nmDeprRate);
		}
		
		// 表作成
		JCVectorDataSource ds = new JCVectorDataSource();
		// The cells become the table's data source; getData and setDeprRate read the text columns
		// from it, but read the life from the editor component.
		ds.setCells(cells);
		ds.setNumColumns(TFaEstimatedLifeUnit.SC.values().length);
		ds.setNumRows(cells.size());
		field.ss.setDataSource(ds);
	}
	
	/**
	 * 全データを取得する
	 * @return List<TFaEstimatedLifeUnitScData> データ
	 */
	public List<TFaEstimatedLifeUnitScData> getData() {
		List<TFaEstimatedLifeUnitScData> list = new ArrayList<TFaEstimatedLifeUnitScData>();
		int size;
		TableDataModel modelDetails = field.ss.getDataSource();
		size = modelDetails.getNumRows();
		
		for (int i = 0; i < size; i++) {
			// データ
			TFaEstimatedLifeUnitScData scData = new TFaEstimatedLifeUnitScData();
			scData.setBookNo(Integer.parseInt((String) modelDetails.getTableDataItem(i, TFaEstimatedLifeUnit.SC.bookNo.ordinal())));
			scData.setBookName((String) modelDetails.getTableDataItem(i, TFaEstimatedLifeUnit.SC.bookName.ordinal()));
			// The life is read from the editor because user edits land there, not in the data
			// source cell; the rate column is not read back.
			TNumericField estimatedField = (TNumericField) field.ss.getComponent(i, TFaEstimatedLifeUnit.SC.estimatedLife.ordinal());
			scData.setEstimatedLife(estimatedField.getBigDecimal());
			scData.setDeprMethod((String) modelDetails.getTableDataItem(i, TFaEstimatedLifeUnit.SC.deprMethod.ordinal()));
			scData.setDeprMethodInt(Integer.parseInt((String) modelDetails.getTableDataItem(i, TFaEstimatedLifeUnit.SC.deprMethodInt.ordinal())));
			scData.setAssetType(Integer.parseInt((String) modelDetails.getTableDataItem(i, TFaEstimatedLifeUnit.SC.assetType.ordinal())));
			list.add(scData);
		}
		return list;

	}

	/**
	 * データセット
	 * @param fa 固定資産
	 */
	public void setData(Fa fa) {

		// The asset's company code and acquisition date replace the current ones, so later
		// recalculations use this asset's date.
		kaiCode = fa.getBase().getKAI_CODE();
		acqDate = fa.getBase().getSYUTOKU_DATE();
		// リスト作成
		List<TFaEstimatedLifeUnitScData> list = new ArrayList<TFaEstimatedLifeUnitScData>();
		for (FaBook book : fa.getFaBookList()) {
			TFaEstimatedLifeUnitScData data = new TFaEstimatedLifeUnitScData();
			data.setBookNo(book.getBookNo());
			data.setBookName(book.getBookName());
			data.setEstimatedLife(book.getCurrentTrade().getESTIMATED_LIFE());
			// Rates are computed at load with the same rule setDeprRate uses; a null life or date
			// gives a blank cell.
			BigDecimal deprRate = getDeprRate(book.getCurrentTrade().getDEPR_METHOD(),
					book.getCurrentTrade().getESTIMATED_LIFE(), fa.getBase().getSYUTOKU_DATE());
			data.setDeprRate(deprRate);
			data.setDeprMethod(FaConst.getDeprMethodName(book.getCurrentTrade().getDEPR_METHOD()));
			data.setDeprMethodInt(book.getCurrentTrade().getDEPR_METHOD());
			data.setAssetType(book.getCurrentTrade().getASSETTYPE());
			list.add(data);
		}
		
		setDataList(getTFaEstimatedLifeUnitScDataConvertedToVectorData(list));
	}

	/**
	 * TFaEstimatedLifeUnitScDataをVector<Vector>データに変換
	 * @param list TFaEstimatedLifeUnitScDataのリスト
	 * @return Vector
	 */
	protected Vector<Vector> getTFaEstimatedLifeUnitScDataConvertedToVectorData(List<TFaEstimatedLifeUnitScData> list) {
		Vector<Vector> cells = new Vector<Vector>();
		if (list == null) return cells;
		for (int row = 0; row < list.size(); row++) {
			TFaEstimatedLifeUnitScData bean = list.get(row);
			Vector<String> rowData = new Vector<String>();
			rowData.add(TFaEstimatedLifeUnit.SC.bookNo.ordinal(), Integer.toString(bean.getBookNo()));
			rowData.add(TFaEstimatedLifeUnit.SC.bookName.ordinal() , bean.getBookName());
			// A null life becomes an empty string, which the editor shows as blank.
			if (bean.getEstimatedLife() != null){
				rowData.add(TFaEstimatedLifeUnit.SC.estimatedLife.ordinal(), bean.getEstimatedLife().toString());
			} else {
				rowData.add(TFaEstimatedLifeUnit.SC.estimatedLife.ordinal(), "");
			}
			if (bean.getDeprRate() != null){
				rowData.add(TFaEstimatedLifeUnit.SC.deprRate.ordinal(), getFormattedDeprRate(bean.getDeprRate()));
			} else {
				rowData.add(TFaEstimatedLifeUnit.SC.deprRate.ordinal(), "");
			}
			rowData.add(TFaEstimatedLifeUnit.SC.deprMethod.ordinal(), bean.getDeprMethod());
			rowData.add(TFaEstimatedLifeUnit.SC.deprMethodInt.ordinal(), Integer.toString(bean.getDeprMethodInt()));
			rowData.add(TFaEstimatedLifeUnit.SC.assetType.ordinal(), Integer.toString(bean.getAssetType()));
			cells.add(row, rowData);
		}
		return cells;
	}
	
	/**
	 * 償却率を計算し、表示
	 */
	public void setDeprRate() {
		int size;
		TableDataModel modelDetails = field.ss.getDataSource();
		size = modelDetails.getNumRows();
			
		for (int i = 0; i < size; i++) {
			// The numeric method code is taken from its hidden column, not from the display name.
			int deprMethod = Integer.parseInt((String) modelDetails.getTableDataItem(i, TFaEstimatedLifeUnit.SC.deprMethodInt.ordinal()));
			BigDecimal estimatedLife = ((TNumericField) field.ss.getComponent(i, TFaEstimatedLifeUnit.SC.estimatedLife.ordinal())).getBigDecimal();
			BigDecimal deprRate = getDeprRate(deprMethod, estimatedLife, acqDate);

			// 償却率
			TTextField deprRateField = (TTextField) field.ss.getComponent(i, TFaEstimatedLifeUnit.SC.deprRate.ordinal());
			// A null rate from getDeprRate shows as an empty string.
			deprRateField.setValue(getFormattedDeprRate(deprRate));
		}
	}

	/**
	 * 償却率を返す
	 * @param deprMethod 償却方法
	 * @param estimatedLife 耐用年数
	 * @param date 日付
	 * @return BigDecimal 償却率
	 */
	protected BigDecimal getDeprRate(int deprMethod, BigDecimal estimatedLife, Date date){
    
		try{
			// Without a company code or a date no rate is looked up, and null is returned.
			if (kaiCode == null || date == null) {
				return null;
			}

			if (estimatedLife == null) {
				return null;
			}
			// Any exception thrown by the lookup is turned into null, so the cell shows blank
			// instead of an error.
			return DeprRateGetter.getDeprRare(deprMethod, estimatedLife, date);
			
		} catch (Exception e) {
			return null;
		}
	}
	

	/**
	 * 耐用年数を設定する
	 * @param estimatedLife 耐用年数
	 */
	public void setEstimatedLife(BigDecimal estimatedLife) {
		int size;

		TableDataModel modelDetails = field.ss.getDataSource();
		size = modelDetails.getNumRows();
			
		for (int i = 0; i < size; i++) {
			TNumericField estimatedLifeField = (TNumericField) field.ss.getComponent(i, TFaEstimatedLifeUnit.SC.estimatedLife.ordinal());
			// Only editable rows are overwritten, so non-depreciable rows keep their own life.
			if (estimatedLifeField.isEditable()) {
				estimatedLifeField.setNumber(estimatedLife);
			}
		}
		// Rates are refreshed once after all rows are set, because setNumber alone does not go
		// through the commit verifier.
		setDeprRate();
	}
	
	/**
	 * 表示用の形式に償却率をフォーマットして返す
	 * @param deprRate 償却率
	 * @return フォーマットされた償却率
	 */
	protected String getFormattedDeprRate(BigDecimal deprRate) {
	 
		if (deprRate == null) return "";
		
		StringBuilder rt = new StringBuilder();
		// The stored rate is a fraction; for example, 0.125 becomes 12.5 here and is then
		// formatted with a trailing percent sign.
		BigDecimal percentRate = deprRate.multiply(new BigDecimal("100"));
	 	rt.append(NumberFormatUtil.formatNumber(percentRate, 1)).append("%");
	 	return rt.toString();
	}
	
	/**
	 * 耐用年数が入力されているか否かを判定する。
	 * @return int　耐用年数が入力されていない場合は、1～資産帳数を返す。入力されている場合は0を返す。
	 */
	public int isEstimatedLifeInputed() {
		// getData reads the life from the editors, so this checks what is currently on screen.
		List<TFaEstimatedLifeUnitScData> list = getData();
		for (TFaEstimatedLifeUnitScData data : list) {
			// Only asset type 1 rows are checked; the result is the 1-based row number of the
			// first row whose life is blank or zero or less.
			if (data.getAssetType() == 1) {
				if (data.getEstimatedLife() == null || data.getEstimatedLife().compareTo(BigDecimal.ZERO) <= 0) {
					return list.indexOf(data) + 1;
				}
			}
		}
		// A result of 0 means every type-1 row has a positive life, or there are no rows.
		return 0;
	}

	/**
	 * @return acqDate
	 */
	public Date getAcqDate() {
		return acqDate;
	}

	/**
	 * @param acqDate 設定する acqDate
	 */
	public void setAcqDate(Date acqDate) {
		// Changing the date affects only later calls to setDeprRate; the rates already shown stay
		// as they are.
		this.acqDate = acqDate;
	}

	/**
	 * @return kaiCode
	 */
	public String getKaiCode() {
		return kaiCode;
	}

	/**
	 * @param kaiCode 設定する kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		// A null company code makes getDeprRate return null, so every rate would show blank.
		this.kaiCode = kaiCode;
	}
    
	

}
