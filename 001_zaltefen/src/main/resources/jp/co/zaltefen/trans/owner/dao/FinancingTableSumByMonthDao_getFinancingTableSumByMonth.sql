-- getFinancingTableSumByMonth: per company, vessel and month (its first day, yyyy/MM/dd) from beginDate to endDate, the ship
-- payments (USD, JPY) and the loan drawdowns (USD, JPY) of the vessels that getFinancingTableList lists
SELECT M.KAI_CODE, M.VESSEL_CODE, M.DATE_MM, SUM(M.AMOUNT_USD) AS AMOUNT_USD_TOT, SUM(M.AMOUNT_JPY) AS AMOUNT_JPY_TOT,
       SUM(M.LOAN_USD) AS LOAN_AMOUNT_USD_TOT, SUM(M.LOAN_JPY) AS LOAN_AMOUNT_JPY_TOT
  FROM (SELECT D.KAI_CODE, D.VESSEL_CODE, TO_CHAR(D.DUE_DATE, 'YYYY/MM') || '/01' AS DATE_MM, NVL(D.AMOUNT_USD, 0) AS AMOUNT_USD,
               NVL(D.AMOUNT_JPY, 0) AS AMOUNT_JPY, 0 AS LOAN_USD, 0 AS LOAN_JPY
          FROM OW_SHIPBUILD_DTL D
         WHERE D.DUE_DATE BETWEEN /*beginDate*/'2026-04-01' AND /*endDate*/'2027-03-31'
        UNION ALL
        SELECT LH.KAI_CODE, LH.VESSEL_CODE, TO_CHAR(S.BANK_PAYMENT_DATE, 'YYYY/MM') || '/01', 0, 0,
               CASE WHEN S.CUR_CODE = 'USD' THEN NVL(TO_NUMBER(S.LOAN_AMOUNT), 0) ELSE 0 END,
               CASE WHEN S.CUR_CODE = 'JPY' THEN NVL(TO_NUMBER(S.LOAN_AMOUNT), 0) ELSE 0 END
          FROM OW_SCHEDULE_DTL S
         INNER JOIN OW_LOAN_HDR LH ON LH.KAI_CODE = S.KAI_CODE AND LH.LOAN_DATA_NO = S.LOAN_DATA_NO
         WHERE S.BANK_PAYMENT_DATE BETWEEN /*beginDate*/'2026-04-01' AND /*endDate*/'2027-03-31'
        /*IF dto.loanSimulation == 1*/   AND LH.SIMULATION_KBN = '01'/*END*/) M
 INNER JOIN OW_SHIPBUILD_HDR H ON H.KAI_CODE = M.KAI_CODE AND H.VESSEL_CODE = M.VESSEL_CODE
 INNER JOIN EVK_MST E ON E.KAI_CODE = /*dto.kaiCode*/'001' AND E.DPK_SSK = /*dto.dpkSsk*/'0'
       AND E.DPK_DEP_CODE = H.KAI_CODE
 WHERE 1 = 1
/*IF dto.shipbuildingSimulation == 1*/   AND H.CONTRACT_STATUS = '01'/*END*/
/*IF dto.dpkDepCode != null && dto.dpkDepCode != ""*/
   AND (E.DPK_DEP_CODE = /*dto.dpkDepCode*/'001'
   /*IF dto.subordinateCompany == 1*/
        OR /*dto.dpkDepCode*/'001' IN (E.DPK_LVL_0, E.DPK_LVL_1, E.DPK_LVL_2, E.DPK_LVL_3, E.DPK_LVL_4,
        E.DPK_LVL_5, E.DPK_LVL_6, E.DPK_LVL_7, E.DPK_LVL_8, E.DPK_LVL_9)
   /*END*/)
-- ELSE
   /*IF dto.upperCompany != null && dto.upperCompany != ""*/
   AND /*dto.upperCompany*/'001' IN (E.DPK_LVL_0, E.DPK_LVL_1, E.DPK_LVL_2, E.DPK_LVL_3, E.DPK_LVL_4,
        E.DPK_LVL_5, E.DPK_LVL_6, E.DPK_LVL_7, E.DPK_LVL_8, E.DPK_LVL_9)
   /*END*/
   /*IF dto.dpkLvl > 0 && dto.subordinateCompany != 1*/AND E.DPK_LVL = /*dto.dpkLvl*/1/*END*/
/*END*/
/*IF dto.beginVesselCode != null && dto.beginVesselCode != ""*/AND H.VESSEL_CODE >= /*dto.beginVesselCode*/'A'/*END*/
/*IF dto.endVesselCode != null && dto.endVesselCode != ""*/AND H.VESSEL_CODE <= /*dto.endVesselCode*/'Z'/*END*/
 GROUP BY M.KAI_CODE, M.VESSEL_CODE, M.DATE_MM
 ORDER BY M.KAI_CODE, M.VESSEL_CODE, M.DATE_MM
