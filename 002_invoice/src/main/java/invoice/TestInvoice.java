package invoice;

/**
 * Names the logger of the invoice test tools TestInvoice3 .. TestInvoice7.
 */
public class TestInvoice {
}
