-- getDensyuCodeEntity: the code's name (and the values its callers read as other1..)
SELECT DEN_SYU_CODE AS CODE, DEN_SYU_NAME_S AS NAMES, DEN_SYU_NAME_K AS NAMEK
  FROM DEN_SYU_MST
 WHERE DEN_SYU_CODE = /*code*/'1'
   AND KAI_CODE = /*kaiCode*/'001'
