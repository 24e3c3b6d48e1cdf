/*
 * Imports asset data from a file in three steps. A converter turns the file into Fa objects. Each
 * asset's base record is then written, followed by its trade rows and trade detail rows for every
 * book. Finally, depreciation is computed and saved for the assets returned by a follow-up search.
 * The user and program IDs given through the setters are passed to both the converter and the
 * depreciater, so they must be set before importData is called. All collaborators come from the
 * singleton S2Container.
 */
package jp.co.zaltefen.trans.account.fa.logic.info;

import java.io.File;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.dao.FaBaseDtlDao;
import jp.co.zaltefen.trans.account.fa.dao.FaTradeDtlDao;
import jp.co.zaltefen.trans.account.fa.dao.FaTradeSubDtlDao;
import jp.co.zaltefen.trans.account.fa.entity.Fa;
import jp.co.zaltefen.trans.account.fa.entity.FaBook;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeDtl;
import jp.co.zaltefen.trans.account.fa.entity.FaTradeSubDtl;
import jp.co.zaltefen.trans.account.fa.logic.asset.AssetImportDataConverter;
import jp.co.zaltefen.trans.account.fa.logic.depr.Depreciater;

import org.seasar.framework.container.S2Container;
import org.seasar.framework.container.factory.SingletonS2ContainerFactory;

/**
 * 資産に関する情報を扱う
 */
public class FaAssetImportInfoManagerImpl implements FaAssetImportInfoManager {

	/** ユーザID */
	private String userId = null;

	/** プログラムID */
	private String programId = null;

	/**
	 * @see jp.co.zaltefen.trans.account.fa.logic.info.FaAssetImportInfoManager#importData(java.io.File)
	 */
	public void importData(File data) throws Exception {

		S2Container container = SingletonS2ContainerFactory.getContainer();

		// 資産データ変換機能（ファイルから読み込んだデータを資産データに変換）
		AssetImportDataConverter converter = (AssetImportDataConverter) container
			.getComponent(AssetImportDataConverter.class);
		converter.setProgramId(this.programId);
		converter.setUserId(this.userId);

		// 資産データ変換結果（購入に関する情報配列）（複数の資産の場合）
		List<Fa> faList = converter.getConvertedData(data);

		FaBaseDtlDao baseDao = (FaBaseDtlDao) container.getComponent(FaBaseDtlDao.class);
		FaTradeDtlDao tradeDao = (FaTradeDtlDao) container.getComponent(FaTradeDtlDao.class);
		FaTradeSubDtlDao tradeSubDao = (FaTradeSubDtlDao) container.getComponent(FaTradeSubDtlDao.class);

		// 償却計算を行う
		Depreciater depreciater = (Depreciater) container.getComponent(Depreciater.class);
		depreciater.setProgramId(programId);
		depreciater.setUserId(userId);

		// 全資産
		for (Fa fa : faList) {

			// 基本情報登録
			int updateCount = baseDao.updateData(fa.getBase());
			// The base row is updated first and inserted only when the update touched no row, so a
			// base record that already exists is overwritten instead of being added a second time.
			if (updateCount == 0) {
				baseDao.insertData(fa.getBase());
			}

			// 帳簿ごとのFaBook
			for (FaBook book : fa.getFaBookList()) {

				// 購入情報（本来は１つ）
				for (FaTradeDtl trade : book.getTradeList()) {
					// Trade rows and trade detail rows are always inserted, never updated, unlike
					// the base row above.
					tradeDao.insertData(trade);

					// 購入内訳（１つ以上あるはず。もし無ければ登録しない）
					for (FaTradeSubDtl subTrade : trade.getTradeSubDtlList()) {
						tradeSubDao.insertData(subTrade);
					}
				}

			}
		}

		// 償却計算実行
		FaManager fm = (FaManager) container.getComponent(FaManager.class);

		if (faList.isEmpty()) {
			return;
		}

		FaSearchConditon condition = new FaSearchConditon();
		// The depreciation search uses the company code and current trade number of the first
		// converted asset only. An empty faList ends the import before this search.
		condition.setKaiCode(faList.get(0).getBase().getKAI_CODE());
		condition.setExistsTradeNo(faList.get(0).getFaAccountBook().getCurrentTrade().getTRADE_NO());

		// Depreciation runs on the assets returned by this search, not on faList itself. Each
		// asset is depreciated first and its result saved afterwards.
		List<Fa> importedFa = fm.getFa(condition);

		for (Fa fa : importedFa) {
			depreciater.depreciate(fa);
			depreciater.saveDepreciation(fa);
		}
	}

	/**
	 * プログラムIDを設定します
	 * 
	 * @param programId プログラムID
	 */
	public void setProgramId(String programId) {
		this.programId = programId;
	}

	/**
	 * ユーザIDを設定します
	 * 
	 * @param userId ユーザID
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
