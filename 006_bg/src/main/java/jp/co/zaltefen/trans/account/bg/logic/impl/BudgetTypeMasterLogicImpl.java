package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.dao.BG_SYU_MSTDao;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DBUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 予算種類マスタのロジック実装クラス
 */
public class BudgetTypeMasterLogicImpl implements BudgetTypeMasterLogic {

	/** 予算種類マスタデータアクセスオブジェクト */
	protected BG_SYU_MSTDao dao;

	/** 予算種類マスタデータ */
	protected BG_SYU_MST entity;

	/**
	 * コンストラクタ
	 * 
	 * @param dao 予算種類マスタデータアクセスオブジェクト
	 */

	public BudgetTypeMasterLogicImpl(BG_SYU_MSTDao dao) {
		// 予算種類マスタデータアクセスオブジェクトの設定
		this.dao = dao;
	}

	/**
	 * 予算種類マスタデータを設定しします。
	 * 
	 * @param entity
	 */
	public void setEntity(BG_SYU_MST entity) {
		this.entity = entity;
	}

	/**
	 * <para>[機 能] : 予算種類マスターインターフェース。 <br>
	 * 選択条件によって、データ検索処理。</para>
	 * 
	 * @param conditions
	 * @return List<BG_SYU_MST> 予算種類
	 */
	@Override
	public List<BG_SYU_MST> find(Map<String, String> conditions) {

		// 基本条件
		String kaiCode = conditions.get("kaiCode");
		// Null and empty bounds are treated alike. Both missing returns every row for the company.
		// Only the end gives rows up to it, and only the begin gives rows from it.
		String beginCode = conditions.get("beginCode");
		String endCode = conditions.get("endCode");

		if (Util.isNullOrEmpty(beginCode) && Util.isNullOrEmpty(endCode)) {
			return dao.getAllBG_SYU_MST(kaiCode);
		}

		// 最初のコードを取得しない場合
		if (Util.isNullOrEmpty(beginCode)) {
			return dao.getSyuInfoTo(kaiCode, endCode);
		}

		// 最後を取得しない場合
		if (Util.isNullOrEmpty(endCode)) {
			return dao.getSyuInfoFrom(kaiCode, beginCode);
		}

		// 全てコードを取得した場合
		return dao.getSyuInfo(kaiCode, beginCode, endCode);
	}

	/**
	 * <para>[機 能] : 予算種類マスターインターフェース。 <br>
	 * 会社コードと予算種類コードはテータ検索条件でKEY項目対象となり、データ一件取得処理。</para>
	 * 
	 * @param bgSyuMst
	 * @return BG_SYU_MST 予算種類
	 */
	@Override
	public BG_SYU_MST findOne(BG_SYU_MST bgSyuMst) {

		String companyCode = bgSyuMst.getKAI_CODE();
		String bgSyuCode = bgSyuMst.getBG_SYU_CODE();
		// The key is company code plus budget type code. The result is null when no row matches.
		return dao.getBG_SYU_MSTByKaicodeBgsyucode(companyCode, bgSyuCode);

	}

	/**
	 * <para>
	 * [機 能] : データ削除処理。
	 * </para>
	 * 
	 * @param bgSyuMst
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic#delete(jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST)
	 */
	@Override
	public void delete(BG_SYU_MST bgSyuMst) {

		// 予算種類マスタデータを削除
		dao.delete(bgSyuMst);

	}

	/**
	 * <para>[機 能] : インタフェース。 <br>
	 * 予算種類マスターに、データを一件検索処理。</para>
	 * 
	 * @param bgSyuMstAll 抽出条件DTOクラス
	 * @return 予算種類マスタデータ
	 */
	@Override
	public BG_SYU_MST getOldEntity(BG_SYU_MST bgSyuMstAll) {

		// This is the same keyed lookup as findOne. It is used to detect an existing row before
		// insert and update.
		BG_SYU_MST entityOld = bgSyuMstAll;

		// 会社コード、予算種類コード
		String companyCode = entityOld.getKAI_CODE();
		String bgSyuCode = entityOld.getBG_SYU_CODE();

		return dao.getBG_SYU_MSTByKaicodeBgsyucode(companyCode, bgSyuCode);

	}

	/**
	 * <para>
	 * [機 能] : 参照画面から予算種類参照のAPI。
	 * </para>
	 * 
	 * @param companyCode 会社コード
	 * @param bgSyuCode 予算種類コード
	 * @return 予算種類マスタデータ
	 */
	@Override
	public BG_SYU_MST getREFItems(String companyCode, String bgSyuCode) {

		return dao.getBG_SYU_MSTByKaicodeBgsyucode(companyCode, bgSyuCode);

	}

	/**
	 * <para>[機 能] : インタフェース。 <br>
	 * 検索条件パラメータに対応するテーブル主キー項目を持つ予算種類マスターデータを取得処理。</para>
	 * 
	 * @param param 抽出条件DTOクラス
	 * @return 予算種類マスタデータリスト
	 */
	@Override
	public List<BG_SYU_MST> conditionSearch(BG_SYU_MST param) {

		List<BG_SYU_MST> resultList = new ArrayList<BG_SYU_MST>();

		// 各項目のLIKE検索条件。
		param.setBG_SYU_CODE(DBUtil.getLikeStatement(param.getBG_SYU_CODE(), 1));
		// The code uses pattern mode 1 and the names use mode 2. The caller's object is modified
		// in place, so it holds the LIKE patterns after the call.
		param.setBG_SYU_NAME_K(DBUtil.getLikeStatement(param.getBG_SYU_NAME_K(), 2));
		param.setBG_SYU_NAME_S(DBUtil.getLikeStatement(param.getBG_SYU_NAME_S(), 2));

		// 予算種類マスタデータリスト
		resultList = dao.conditionSearch(param);

		return resultList;
	}

	/**
	 * <para>[機 能] : データの存在チェック処理。 <br>
	 * 初めに、指定のキーの対応するデータがDBに存在するかをチェック。</para>
	 * 
	 * @param bgSyuMst
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic#checkCode(jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST)
	 */
	@Override
	public boolean checkCode(BG_SYU_MST bgSyuMst) {

		// データの存在チェック処理。
		BG_SYU_MST entityCheckCode = findOne(bgSyuMst);

		if (entityCheckCode != null) {
			return true;
		}

		return false;
	}

	/**
	 * <para>[機 能] : データ登録処理。 <br>
	 * まずは、指定のキーに対応するデータがDBの中で存在するかをチェックする。<br>
	 * データはDBに存在しなかった場合、新規データと判定して登録。<br>
	 * データはDBの中で存在する場合、エラーメッセージを発信。</para>
	 * 
	 * @param bgSyuMstAllData
	 * @throws TException
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic#insert(jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST)
	 */
	@Override
	public void insert(BG_SYU_MST bgSyuMstAllData) throws TException {

		// 予算種類マスターデータの存在チェック
		BG_SYU_MST oldDto = getOldEntity(bgSyuMstAllData);

		// An existing row with the same key gives W00005, with the budget type code as the message
		// argument when it is not null.
		if (oldDto != null) {
			// データが既に他のユーザによって登録されました
			String code = getPrimaryCode(bgSyuMstAllData);
			if (code == null) {
				throw new TException("W00005");
			} else {
				throw new TException("W00005", new Object[] { code });
			}
		}

		// 登録処理
		BG_SYU_MST entityInsert = bgSyuMstAllData;

		// 登録日付
		entityInsert.setInp_DATE(Util.getCurrentDate());
		// 更新日付
		entityInsert.setUpd_DATE(null);

		dao.insert(entityInsert);

	}

	/**
	 * <para>
	 * [機 能] : エラーメッセージを通知するように、テーブルの主キーを取得。
	 * </para>
	 * 
	 * @param bgSyuMstAll
	 * @return テーブルの主キー
	 */
	@Override
	public String getPrimaryCode(BG_SYU_MST bgSyuMstAll) {

		// Only the budget type code is returned. The company code is not part of the message key.
		return bgSyuMstAll.getBG_SYU_CODE();
	}

	/**
	 * <para>[機 能] : データ更新処理（同時に会社コードを変更しない） <br>
	 * まずは、指定のキーの対応するデータがDBに存在れるかをチェック。 <br>
	 * データはDBに存在しなかった場合、エラーメッセージを発信。<br>
	 * データはDBに存在した場合、変更処理。</para>
	 * 
	 * @param bgSyuMstData
	 * @throws TException
	 * @see jp.co.zaltefen.trans.account.bg.logic.BudgetTypeMasterLogic#update(jp.co
	 *      .ais.trans.account.bg.entity.BG_SYU_MST)
	 */
	@Override
	public void update(BG_SYU_MST bgSyuMstData) throws TException {

		// 予算種類マスターデータの存在チェック
		BG_SYU_MST oldDto = getOldEntity(bgSyuMstData);

		// A missing row gives W00081 rather than inserting a new one.
		if (oldDto == null) {
			// 指定のデータが存在しません。
			String code = getPrimaryCode(bgSyuMstData);
			if (code == null) {
				throw new TException("W00081");
			} else {
				throw new TException("W00081", new Object[] { code });
			}
		}
		// 変更処理。
		BG_SYU_MST entityUpd = bgSyuMstData;

		// 登録日付
		entityUpd.setInp_DATE(oldDto.getInp_DATE());
		// 更新日付
		entityUpd.setUpd_DATE(Util.getCurrentDate());

		dao.update(entityUpd);
	}

}
