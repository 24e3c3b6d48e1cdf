SELECT * FROM BG_ZAN_HDR
WHERE KAI_CODE = /*param.companyCode*/'001' AND NENDO = /*param.strYear*/'2026' AND BG_SYU_CODE = /*param.bgSyuCode*/'B1'
