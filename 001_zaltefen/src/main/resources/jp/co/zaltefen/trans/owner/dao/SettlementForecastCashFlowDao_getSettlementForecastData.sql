-- getSettlementForecastData (OW0090): per company and vessel of the organisation sskCode and per subject of the
-- output division outputKbn (in ODR order), the amounts of the output year (SIM_CTL) that the cash-flow work
-- (SettlementForecastTableManager, PKG_OWCASHFLOW_PRO_OWCASHFLOW) stored in T_OW0090_00 for the login company and
-- user: AMOUNT0 up to the month before (index 1), AMOUNT1 the month (index 2), AMOUNT2 both, AMOUNT3 the forecast
-- of the rest of the year (index 3), AMOUNT4 the whole year; divided by the unit round unless the subject's
-- ROUND_KBN is 0, and cut to decKeta places. Companies: the level dpkLbl (with the levels below when dpkKbn is 0;
-- every level when dpkLbl is 0) under upDepCode, or the company depCode.
SELECT E.KAI_CODE, E.KAI_NAME_S, H.VESSEL_CODE, OV.VESSEL_NAMES, OK.CFP_SUBJECT_CODE, OK.CFP_SUBJECT_NAME,
       OK.ODR, OK.TOTAL_KBN, OK.UP_RATE, /*decKeta*/2 AS DEC_KETA,
       TRUNC(NVL(A.AMOUNT1, 0) / CASE OK.ROUND_KBN WHEN 0 THEN 1 ELSE /*round*/1 END, /*decKeta*/2) AS AMOUNT0,
       TRUNC(NVL(A.AMOUNT2, 0) / CASE OK.ROUND_KBN WHEN 0 THEN 1 ELSE /*round*/1 END, /*decKeta*/2) AS AMOUNT1,
       TRUNC(NVL(A.AMOUNT1 + A.AMOUNT2, 0) / CASE OK.ROUND_KBN WHEN 0 THEN 1 ELSE /*round*/1 END, /*decKeta*/2) AS AMOUNT2,
       TRUNC(NVL(A.AMOUNT3, 0) / CASE OK.ROUND_KBN WHEN 0 THEN 1 ELSE /*round*/1 END, /*decKeta*/2) AS AMOUNT3,
       TRUNC(NVL(A.AMOUNT1 + A.AMOUNT2 + A.AMOUNT3, 0) / CASE OK.ROUND_KBN WHEN 0 THEN 1 ELSE /*round*/1 END, /*decKeta*/2) AS AMOUNT4
  FROM ENV_MST E
 INNER JOIN EVK_MST P ON P.DPK_DEP_CODE = E.KAI_CODE
 INNER JOIN OW_SHIPBUILD_HDR H ON H.KAI_CODE = E.KAI_CODE
  LEFT JOIN OW_VESSEL_MST OV ON OV.KAI_CODE = H.KAI_CODE AND OV.VESSEL_CODE = H.VESSEL_CODE
 INNER JOIN OW_CFP_KMK_BASE_MST OK ON OK.OUTPUT_KBN = /*outputKbn*/'01'
  LEFT JOIN (SELECT T.TMP_KAICODE, T.TMP_VESSEL, T.TMP_SUBJECT,
                    SUM(CASE WHEN T.TMP_INDEX = 1 THEN T.TMP_AMOUNT ELSE 0 END) AS AMOUNT1,
                    SUM(CASE WHEN T.TMP_INDEX = 2 THEN T.TMP_AMOUNT ELSE 0 END) AS AMOUNT2,
                    SUM(CASE WHEN T.TMP_INDEX = 3 THEN T.TMP_AMOUNT ELSE 0 END) AS AMOUNT3
               FROM T_OW0090_00 T
              INNER JOIN SIM_CTL S ON S.KAI_CODE = T.TMP_LOGIN_KAICODE AND S.NENDO = T.TMP_NENDO
              WHERE T.TMP_LOGIN_KAICODE = /*kaiCode*/'001' AND T.TMP_LOGIN_USRID = /*usrId*/'ADMIN'
              GROUP BY T.TMP_KAICODE, T.TMP_VESSEL, T.TMP_SUBJECT) A
       ON A.TMP_KAICODE = E.KAI_CODE AND A.TMP_VESSEL = H.VESSEL_CODE AND A.TMP_SUBJECT = OK.CFP_SUBJECT_CODE
 WHERE P.KAI_CODE = /*kaiCode*/'001'
   AND P.DPK_SSK = /*sskCode*/'O1'
/*IF dpkLbl > 0*/
   /*IF dpkKbn == "0"*/AND P.DPK_LVL >= /*dpkLbl*/1
   -- ELSE
   AND P.DPK_LVL = /*dpkLbl*/1/*END*/
   /*IF upDepCode != null && upDepCode != ""*/AND /*upDepCode*/'001' IN (P.DPK_LVL_0, P.DPK_LVL_1, P.DPK_LVL_2,
        P.DPK_LVL_3, P.DPK_LVL_4, P.DPK_LVL_5, P.DPK_LVL_6, P.DPK_LVL_7, P.DPK_LVL_8, P.DPK_LVL_9)/*END*/
/*END*/
/*IF depCode != null && depCode != ""*/AND P.DPK_DEP_CODE = /*depCode*/'001'/*END*/
 ORDER BY E.KAI_CODE, H.VESSEL_CODE, OK.ODR, OK.CFP_SUBJECT_CODE
