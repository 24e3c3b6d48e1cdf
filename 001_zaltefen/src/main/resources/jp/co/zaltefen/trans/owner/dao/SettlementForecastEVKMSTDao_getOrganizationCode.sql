-- getOrganizationCode: the organisation codes (DPK_SSK) of the login company's hierarchy
SELECT DISTINCT KAI_CODE, DPK_SSK
  FROM EVK_MST
 WHERE KAI_CODE = /*loginUserKaiCode*/'001'
 ORDER BY DPK_SSK
