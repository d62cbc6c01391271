// Stand-in for the Qiyu customer-service SDK's product card (com.qiyukf.unicorn.api.ProductDetail); only passed along.
package com.qiyukf.unicorn.api;

import java.io.Serializable;

public class ProductDetail implements Serializable {
}
