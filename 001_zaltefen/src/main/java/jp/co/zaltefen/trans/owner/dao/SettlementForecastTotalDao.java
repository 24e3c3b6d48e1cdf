package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastTotalDto;

/**
 * SettlementForecastTotalDaoインターフェース
 */
public interface SettlementForecastTotalDao {

        /** DTOクラス */
        Class BEAN = SettlementForecastTotalDto.class;

        /** getDivestmentZyouhouメソッドの引数 */
        String getDivestmentZyouhou_ARGS = "dto";

        /** getShipbuildZyouhouメソッドの引数 */
        String getShipbuildZyouhou_ARGS = "dto";

        /** getShipestimateZyouhouメソッドの引数 */
        String getShipestimateZyouhou_ARGS = "dto";

        /** getLoanKariireメソッドの引数 */
        String getLoanKariire_ARGS = "dto";

        /** getLoanHennsaiメソッドの引数 */
        String getLoanHennsai_ARGS = "dto";

        /** getLoanRisokuメソッドの引数 */
        String getLoanRisoku_ARGS = "dto";

        /** getLoanFeeメソッドの引数 */
        String getLoanFee_ARGS = "dto";

        /** getCharterHirePerdayメソッドの引数 */
        String getCharterHirePerday_ARGS = "dto";

        /** getZennkiZissekiメソッドの引数 */
        String getZennkiZisseki_ARGS = "dto";

        /** getHennsaibunnメソッドの引数 */
        String getHennsaibunn_ARGS = "dto";

        /** getAssetCalcDatメソッドの引数 */
        String getAssetCalcDat_ARGS = "dto";

        /** getZenngetuZissekiメソッドの引数 */
        String getZenngetuZisseki_ARGS = "dto";

        /** getTougetuZissekiメソッドの引数 */
        String getTougetuZisseki_ARGS = "dto";

        /**
         * 船別処分情報を取得する。
         * 
         * @param dto DTO
         * @return 船別処分情報
         */
        List getDivestmentZyouhou(SettlementForecastSearchDto dto);

        /**
         * 船別建造情報を取得する。
         * 
         * @param dto DTO
         * @return 船別建造情報
         */
        List getShipbuildZyouhou(SettlementForecastSearchDto dto);

        /**
         * 船別見積情報を取得する。
         * 
         * @param dto DTO
         * @return 船別見積情報
         */
        List getShipestimateZyouhou(SettlementForecastSearchDto dto);

        /**
         * 借入情報を取得する。
         * 
         * @param dto DTO
         * @return 借入情報
         */
        List getLoanKariire(SettlementForecastSearchDto dto);

        /**
         * 返済情報を取得する。
         * 
         * @param dto DTO
         * @return 返済情報
         */
        List getLoanHennsai(SettlementForecastSearchDto dto);

        /**
         * 利息情報を取得する。
         * 
         * @param dto DTO
         * @return 利息情報
         */
        List getLoanRisoku(SettlementForecastSearchDto dto);

        /**
         * 手数料情報を取得する。
         * 
         * @param dto DTO
         * @return 手数料情報
         */
        List getLoanFee(SettlementForecastSearchDto dto);

        /**
         * 用船日単価を取得する。
         * 
         * @param dto DTO
         * @return 用船日単価
         */
        List getCharterHirePerday(SettlementForecastSearchDto dto);

        /**
         * 前期実績情報を取得する。
         * 
         * @param dto DTO
         * @return 前期実績情報
         */
        List getZennkiZisseki(SettlementForecastSearchDto dto);

        /**
         * 返済分を取得する。
         * 
         * @param dto DTO
         * @return 返済分
         */
        List getHennsaibunn(SettlementForecastSearchDto dto);

        /**
         * アセット計算実行結果を取得する。
         * 
         * @param dto DTO
         * @return アセット計算実行結果
         */
        List getAssetCalcDat(SettlementForecastSearchDto dto);

        /**
         * 前月の実績を取得する。
         * 
         * @param dto DTO
         * @return 前月の実績
         */
        List getZenngetuZisseki(SettlementForecastSearchDto dto);

        /**
         * 当月の実績を取得する。
         * 
         * @param dto DTO
         * @return 当月の実績
         */
        List getTougetuZisseki(SettlementForecastSearchDto dto);
}
