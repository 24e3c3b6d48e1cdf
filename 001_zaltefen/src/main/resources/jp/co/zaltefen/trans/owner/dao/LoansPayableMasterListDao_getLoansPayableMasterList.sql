-- getLoansPayableMasterList: the loans whose number, company, vessel, agent and purpose are in the ranges, with
-- their names, amount and repayment start
SELECT H.LOAN_NO, E.KAI_NAME_S, V.VESSEL_NAMES, T.TRI_NAME_S, Y.YOT_NAMES, D.LOAN_AMOUNT, I.REPAYMENT_START,
       H.KAI_CODE, H.VESSEL_CODE, H.YOT_CODE, H.ARRANGER, H.AGENT_CODE, H.SIMULATION_KBN, H.LOAN_DATA_NO,
       Y.YOT_BUNRUI_KBN AS YOT_KBN
  FROM OW_LOAN_HDR H
  LEFT JOIN ENV_MST E ON E.KAI_CODE = H.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = H.KAI_CODE AND V.VESSEL_CODE = H.VESSEL_CODE
  LEFT JOIN TRI_MST T ON T.KAI_CODE = H.KAI_CODE AND T.TRI_CODE = H.AGENT_CODE
  LEFT JOIN OW_YOT_MST Y ON Y.YOT_CODE = H.YOT_CODE
  LEFT JOIN OW_LOAN_DTL D ON D.KAI_CODE = H.KAI_CODE AND D.LOAN_DATA_NO = H.LOAN_DATA_NO
  LEFT JOIN OW_INTEREST_DTL I ON I.KAI_CODE = H.KAI_CODE AND I.LOAN_DATA_NO = H.LOAN_DATA_NO
/*BEGIN*/ WHERE
/*IF beginLoanNo != null && beginLoanNo != ""*/   AND H.LOAN_NO >= /*beginLoanNo*/'1'
/*END*/
/*IF endLoanNo != null && endLoanNo != ""*/   AND H.LOAN_NO <= /*endLoanNo*/'9'
/*END*/
/*IF beginOwnerCompany != null && beginOwnerCompany != ""*/   AND H.KAI_CODE >= /*beginOwnerCompany*/'001'
/*END*/
/*IF endOwnerCompany != null && endOwnerCompany != ""*/   AND H.KAI_CODE <= /*endOwnerCompany*/'001'
/*END*/
/*IF beginVessel != null && beginVessel != ""*/   AND H.VESSEL_CODE >= /*beginVessel*/'V1'
/*END*/
/*IF endVessel != null && endVessel != ""*/   AND H.VESSEL_CODE <= /*endVessel*/'V9'
/*END*/
/*IF beginAgent != null && beginAgent != ""*/   AND H.AGENT_CODE >= /*beginAgent*/'1'
/*END*/
/*IF endAgent != null && endAgent != ""*/   AND H.AGENT_CODE <= /*endAgent*/'9'
/*END*/
/*IF begintButtonField3 != null && begintButtonField3 != ""*/   AND H.YOT_CODE >= /*begintButtonField3*/'1'
/*END*/
/*IF begintButtonField4 != null && begintButtonField4 != ""*/   AND H.YOT_CODE <= /*begintButtonField4*/'9'
/*END*/
/*END*/
 ORDER BY H.KAI_CODE, H.LOAN_NO, H.LOAN_DATA_NO
