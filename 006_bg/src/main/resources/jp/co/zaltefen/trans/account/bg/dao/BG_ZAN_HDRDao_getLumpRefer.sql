SELECT * FROM BG_ZAN_HDR
WHERE KAI_CODE = /*CompanyCode*/'001' AND NENDO = /*strYear*/'2026' AND BG_SYU_CODE = /*bgSyuCode*/'B1'
