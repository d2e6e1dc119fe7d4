// Stand-in for the data encoders' encoder-config builder that generated encoder configs register with.
package builders;

public class RegistryBuilder extends app.json.RegistryBuilder {
}
