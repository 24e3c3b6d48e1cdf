-- getLoanDataInfoList: the loans of the companies and vessels in the ranges with what they bring over as assets:
-- the commitment fees (AMOUNT), the management fees and the interest of their schedules; with the names, the
-- vessel's contract price and the decimal digits of the company's currency
SELECT L.KAI_CODE, E.KAI_NAME_S AS KAI_NAME, L.VESSEL_CODE, V.VESSEL_NAME,
       NVL(H.CONTRACT_PRICE_JPY, 0) AS CONTRACT_PRICE, L.LOAN_DATA_NO, L.LOAN_NO, M.REMARKS,
       NVL((SELECT SUM(A.AMOUNT) FROM OW_COMMIT_DTL A
             WHERE A.KAI_CODE = L.KAI_CODE AND A.LOAN_DATA_NO = L.LOAN_DATA_NO), 0) AS AMOUNT,
       NVL(F.MANAGEMENT_FEE_01, 0) + NVL(F.MANAGEMENT_FEE_02, 0) AS MANAGEMENT_FEE,
       NVL((SELECT SUM(TO_NUMBER(S.INTEREST_AMOUNT)) FROM OW_SCHEDULE_DTL S
             WHERE S.KAI_CODE = L.KAI_CODE AND S.LOAN_DATA_NO = L.LOAN_DATA_NO), 0) AS INTEREST_AMOUNT,
       NVL(C.DEC_KETA, 0) AS DEC_KETA
  FROM OW_LOAN_HDR L
  LEFT JOIN ENV_MST E ON E.KAI_CODE = L.KAI_CODE
  LEFT JOIN OW_VESSEL_MST V ON V.KAI_CODE = L.KAI_CODE AND V.VESSEL_CODE = L.VESSEL_CODE
  LEFT JOIN OW_SHIPBUILD_HDR H ON H.KAI_CODE = L.KAI_CODE AND H.VESSEL_CODE = L.VESSEL_CODE
  LEFT JOIN OW_MEMO_DTL M ON M.KAI_CODE = L.KAI_CODE AND M.LOAN_DATA_NO = L.LOAN_DATA_NO
  LEFT JOIN OW_FEE_DTL F ON F.KAI_CODE = L.KAI_CODE AND F.LOAN_DATA_NO = L.LOAN_DATA_NO
  LEFT JOIN CMP_MST P ON P.KAI_CODE = L.KAI_CODE
  LEFT JOIN CUR_MST C ON C.KAI_CODE = L.KAI_CODE AND C.CUR_CODE = P.CUR_CODE
/*BEGIN*/ WHERE
/*IF beginKaiCode != null && beginKaiCode != ""*/   AND L.KAI_CODE >= /*beginKaiCode*/'001'
/*END*/
/*IF endKaiCode != null && endKaiCode != ""*/   AND L.KAI_CODE <= /*endKaiCode*/'001'
/*END*/
/*IF beginVessCode != null && beginVessCode != ""*/   AND L.VESSEL_CODE >= /*beginVessCode*/'V1'
/*END*/
/*IF endVessCode != null && endVessCode != ""*/   AND L.VESSEL_CODE <= /*endVessCode*/'V9'
/*END*/
/*END*/
 ORDER BY L.KAI_CODE, L.VESSEL_CODE, L.LOAN_DATA_NO
