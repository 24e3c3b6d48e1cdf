-- getSearchList: the loan payments (principal and interest of the schedule) due from paymentStartDate up to,
-- not including, paymentEndDate, of the companies in the chosen organisation (the own company depCode, with
-- its subordinates when dpkKbn is "0"; else the companies of the level dpkLbl under upDepCode, or all the
-- organisation's companies); the payment amount is principal plus interest in the schedule currency
SELECT S.PAYMENT_DATE, H.LOAN_NO AS LOANNO, H.KAI_CODE, K.KAI_NAME_S, H.VESSEL_CODE, V.VESSEL_NAMES,
       NVL(TO_NUMBER(S.PAYMENT_AMOUNT), 0) + NVL(TO_NUMBER(S.INTEREST_AMOUNT), 0) AS PAYMENTUSDAMOUNT,
       ROUND((NVL(TO_NUMBER(S.PAYMENT_AMOUNT), 0) + NVL(TO_NUMBER(S.INTEREST_AMOUNT), 0))
             * NVL(TO_NUMBER(S.CUR_CONVERT_RATE), 1)) AS PAYMENTJPYAMOUNT,
       S.PAYMENT_AMOUNT, S.INTEREST_AMOUNT, S.RATE, S.TERM_START, S.TERM_END,
       S.REMAIN_AMOUNT AS SCHEDULE_REMAIN_AMOUNT, H.AGENT_CODE, T.TRI_NAME_S, S.DEN_NO,
       S.CUR_CODE, C.DEC_KETA AS CCURDECKETA, L.LOAN_CUR_CODE, LC.DEC_KETA AS LCURDECKETA, H.LOAN_DATA_NO
  FROM OW_SCHEDULE_DTL S
 INNER JOIN OW_LOAN_HDR H ON H.KAI_CODE = S.KAI_CODE AND H.LOAN_DATA_NO = S.LOAN_DATA_NO
 INNER JOIN EVK_MST E ON E.KAI_CODE = /*loginUserKaiCode*/'001' AND E.DPK_SSK = /*organizationCode*/'0'
       AND E.DPK_DEP_CODE = H.KAI_CODE
  LEFT JOIN ENV_MST K ON K.KAI_CODE = H.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = H.KAI_CODE AND V.VESSEL_CODE = H.VESSEL_CODE
  LEFT JOIN OW_LOAN_DTL L ON L.KAI_CODE = H.KAI_CODE AND L.LOAN_DATA_NO = H.LOAN_DATA_NO
  LEFT JOIN TRI_MST T ON T.KAI_CODE = H.KAI_CODE AND T.TRI_CODE = H.AGENT_CODE
  LEFT JOIN CUR_MST C ON C.KAI_CODE = H.KAI_CODE AND C.CUR_CODE = S.CUR_CODE
  LEFT JOIN CUR_MST LC ON LC.KAI_CODE = H.KAI_CODE AND LC.CUR_CODE = L.LOAN_CUR_CODE
 WHERE S.PAYMENT_DATE >= /*paymentStartDate*/'2026-04-01'
   AND S.PAYMENT_DATE < /*paymentEndDate*/'2026-05-01'
/*IF depCode != null && depCode != ""*/
   AND (E.DPK_DEP_CODE = /*depCode*/'001'
   /*IF dpkKbn == "0"*/
        OR /*depCode*/'001' IN (E.DPK_LVL_0, E.DPK_LVL_1, E.DPK_LVL_2, E.DPK_LVL_3, E.DPK_LVL_4,
        E.DPK_LVL_5, E.DPK_LVL_6, E.DPK_LVL_7, E.DPK_LVL_8, E.DPK_LVL_9)
   /*END*/)
-- ELSE
   /*IF upDepCode != null && upDepCode != ""*/
   AND /*upDepCode*/'001' IN (E.DPK_LVL_0, E.DPK_LVL_1, E.DPK_LVL_2, E.DPK_LVL_3, E.DPK_LVL_4,
        E.DPK_LVL_5, E.DPK_LVL_6, E.DPK_LVL_7, E.DPK_LVL_8, E.DPK_LVL_9)
   /*END*/
   /*IF dpkLbl > 0 && dpkKbn != "0"*/AND E.DPK_LVL = /*dpkLbl*/1/*END*/
/*END*/
 ORDER BY S.PAYMENT_DATE, H.KAI_CODE, H.VESSEL_CODE, H.LOAN_NO, S.SCHEDULE_NO
