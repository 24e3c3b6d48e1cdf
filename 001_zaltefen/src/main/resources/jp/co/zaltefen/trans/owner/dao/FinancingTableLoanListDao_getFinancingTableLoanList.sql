-- getFinancingTableLoanList: the loan drawdowns of the vessels' loans by event (01-06; see
-- getFinancingTableList), with the first bank payment date and the USD and JPY amounts of each event, for
-- the vessels that getFinancingTableList lists
SELECT LH.KAI_CODE, LH.VESSEL_CODE, S.EVENT_ID, TO_CHAR(MIN(S.BANK_PAYMENT_DATE), 'YYYY/MM/DD') AS BANK_PAYMENT_DATE,
       SUM(CASE WHEN S.CUR_CODE = 'USD' THEN NVL(TO_NUMBER(S.LOAN_AMOUNT), 0) ELSE 0 END) AS LOAN_AMOUNT_USD,
       SUM(CASE WHEN S.CUR_CODE = 'JPY' THEN NVL(TO_NUMBER(S.LOAN_AMOUNT), 0) ELSE 0 END) AS LOAN_AMOUNT_JPY
  FROM OW_SCHEDULE_DTL S
 INNER JOIN OW_LOAN_HDR LH ON LH.KAI_CODE = S.KAI_CODE AND LH.LOAN_DATA_NO = S.LOAN_DATA_NO
 INNER JOIN OW_SHIPBUILD_HDR H ON H.KAI_CODE = LH.KAI_CODE AND H.VESSEL_CODE = LH.VESSEL_CODE
 INNER JOIN EVK_MST E ON E.KAI_CODE = /*dto.kaiCode*/'001' AND E.DPK_SSK = /*dto.dpkSsk*/'0'
       AND E.DPK_DEP_CODE = H.KAI_CODE
 WHERE S.EVENT_ID IN ('01', '02', '03', '04', '05', '06')
   AND NVL(TO_NUMBER(S.LOAN_AMOUNT), 0) <> 0
/*IF dto.loanSimulation == 1*/   AND LH.SIMULATION_KBN = '01'/*END*/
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
 GROUP BY LH.KAI_CODE, LH.VESSEL_CODE, S.EVENT_ID
 ORDER BY LH.KAI_CODE, LH.VESSEL_CODE, S.EVENT_ID
