-- getCashflowProjectionCode: the cash flow subjects in their order
SELECT *
  FROM OW_CFP_KMK_BASE_MST
 ORDER BY ODR, CFP_SUBJECT_CODE
