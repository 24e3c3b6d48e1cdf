-- getRepaymentInterestpaymentScheduleList: the schedule rows of the loans of the companies in the chosen
-- organisation (the owner company, with its subordinates when subordinateCompany is "0"; else the companies
-- of the chosen level under the upper company, or all companies of the organisation), ordered by vessel,
-- loan and company, then bank payment date
SELECT H.KAI_CODE, K.KAI_NAME_S, H.VESSEL_CODE, V.VESSEL_NAMES, H.LOAN_NO, H.LOAN_DATA_NO,
       PKG_CMP_MST.GETNENDO(S.KAI_CODE, S.BANK_PAYMENT_DATE) AS NENDO, S.SCHEDULE_NO,
       TO_CHAR(L.LOAN_DATE, 'YYYY/MM/DD') AS LOAN_START,
       (SELECT TO_CHAR(MAX(X.PAYMENT_DATE), 'YYYY/MM/DD') FROM OW_SCHEDULE_DTL X
         WHERE X.KAI_CODE = S.KAI_CODE AND X.LOAN_DATA_NO = S.LOAN_DATA_NO) AS LOAN_LAST,
       H.AGENT_CODE, T.TRI_NAME_S, L.LOAN_AMOUNT AS LOAN_AMOUNT_TOTAL, H.YOT_CODE, Y.YOT_NAMES,
       I.REPAYMENT_METHOD, I.REPAYMENT_CYCLE, I.RATE_TYPE, I.BASE_DAYS, I.FRACTION_KBN, I.RATE_KIND,
       TO_CHAR(S.PAYMENT_DATE, 'YYYY/MM/DD') AS PAYMENT_DATE, TO_CHAR(S.BANK_PAYMENT_DATE, 'YYYY/MM/DD') AS BANK_PAYMENT_DATE,
       S.EVENT_ID, EV.EVENT_NAMES AS EVENT_NAMEK, L.LOAN_CUR_CODE, S.CUR_CODE, S.LOAN_AMOUNT, S.PAYMENT_AMOUNT,
       S.REMAIN_AMOUNT, S.RATE, TO_CHAR(S.TERM_START, 'YYYY/MM/DD') AS TERM_START, TO_CHAR(S.TERM_END, 'YYYY/MM/DD') AS TERM_END,
       S.INTEREST_AMOUNT, NVL(TO_NUMBER(S.PAYMENT_AMOUNT), 0) + NVL(TO_NUMBER(S.INTEREST_AMOUNT), 0) AS TOTAL, C.DEC_KETA
  FROM OW_SCHEDULE_DTL S
 INNER JOIN OW_LOAN_HDR H ON H.KAI_CODE = S.KAI_CODE AND H.LOAN_DATA_NO = S.LOAN_DATA_NO
 INNER JOIN EVK_MST E ON E.KAI_CODE = /*loginUserKaiCode*/'001' AND E.DPK_SSK = /*organizationCode*/'0'
       AND E.DPK_DEP_CODE = H.KAI_CODE
  LEFT JOIN ENV_MST K ON K.KAI_CODE = H.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = H.KAI_CODE AND V.VESSEL_CODE = H.VESSEL_CODE
  LEFT JOIN OW_LOAN_DTL L ON L.KAI_CODE = H.KAI_CODE AND L.LOAN_DATA_NO = H.LOAN_DATA_NO
  LEFT JOIN OW_INTEREST_DTL I ON I.KAI_CODE = H.KAI_CODE AND I.LOAN_DATA_NO = H.LOAN_DATA_NO
  LEFT JOIN TRI_MST T ON T.KAI_CODE = H.KAI_CODE AND T.TRI_CODE = H.AGENT_CODE
  LEFT JOIN OW_YOT_MST Y ON Y.YOT_CODE = H.YOT_CODE
  LEFT JOIN OW_EVENT_MST EV ON EV.EVENT_ID = S.EVENT_ID
  LEFT JOIN CUR_MST C ON C.KAI_CODE = H.KAI_CODE AND C.CUR_CODE = S.CUR_CODE
 WHERE 1 = 1
/*IF ownerCompany != null && ownerCompany != ""*/
   AND (E.DPK_DEP_CODE = /*ownerCompany*/'001'
   /*IF subordinateCompany == "0"*/
        OR /*ownerCompany*/'001' IN (E.DPK_LVL_0, E.DPK_LVL_1, E.DPK_LVL_2, E.DPK_LVL_3, E.DPK_LVL_4,
        E.DPK_LVL_5, E.DPK_LVL_6, E.DPK_LVL_7, E.DPK_LVL_8, E.DPK_LVL_9)
   /*END*/)
-- ELSE
   /*IF upperCompany != null && upperCompany != ""*/
   AND /*upperCompany*/'001' IN (E.DPK_LVL_0, E.DPK_LVL_1, E.DPK_LVL_2, E.DPK_LVL_3, E.DPK_LVL_4,
        E.DPK_LVL_5, E.DPK_LVL_6, E.DPK_LVL_7, E.DPK_LVL_8, E.DPK_LVL_9)
   /*END*/
   /*IF hierarchiLevel > 0 && subordinateCompany != "0"*/AND E.DPK_LVL = /*hierarchiLevel*/1/*END*/
/*END*/
/*IF startVessCode != null && startVessCode != ""*/AND H.VESSEL_CODE >= /*startVessCode*/'A'/*END*/
/*IF endVessCode != null && endVessCode != ""*/AND H.VESSEL_CODE <= /*endVessCode*/'Z'/*END*/
/*IF startPaymentDate != null*/AND S.PAYMENT_DATE >= TO_DATE(/*startPaymentDate*/'2000/01/01', 'YYYY/MM/DD')/*END*/
/*IF endPaymentDate != null*/AND S.PAYMENT_DATE <= TO_DATE(/*endPaymentDate*/'2099/12/31', 'YYYY/MM/DD')/*END*/
/*IF loanNO != null && loanNO != ""*/AND H.LOAN_NO = /*loanNO*/'L1'/*END*/
/*IF classiFication != null && classiFication != ""*/AND I.RATE_TYPE = /*classiFication*/'1'/*END*/
/*IF loanCustomer != null && loanCustomer != ""*/AND H.AGENT_CODE = /*loanCustomer*/'T1'/*END*/
/*IF purpose != null && purpose != ""*/AND H.YOT_CODE = /*purpose*/'Y1'/*END*/
 ORDER BY H.VESSEL_CODE, H.LOAN_DATA_NO, H.KAI_CODE, S.BANK_PAYMENT_DATE, S.SCHEDULE_NO
